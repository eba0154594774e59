package l6;

import java.util.AbstractList;

/**
 * Stand-in for an internal one-element immutable list (obfuscated name l6.l_2).
 */
public final class l_2<E> extends AbstractList<E> {

    private final E element;

    public l_2(E element) {
        this.element = element;
    }

    @Override
    public E get(int index) {
        if (index != 0) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: 1");
        }
        return element;
    }

    @Override
    public int size() {
        return 1;
    }

    /** An iterator over the one element. */
    public i_2<E> h_4() {
        return new i_2<>(element);
    }
}
