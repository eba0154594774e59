package l6;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Stand-in for an internal one-element iterator (obfuscated name l6.i_2); {@link #g} turns true
 * once the element has been read.
 */
public final class i_2<E> implements Iterator<E> {

    /** True once the element has been read. */
    public boolean g;
    private final E element;

    public i_2(E element) {
        this.element = element;
    }

    @Override
    public boolean hasNext() {
        return !g;
    }

    @Override
    public E next() {
        if (g) {
            throw new NoSuchElementException();
        }
        g = true;
        return element;
    }
}
