package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.Collection;

/**
 * Stand-in for Play Billing's internal immutable list (obfuscated name d4_2): a read-only copy.
 */
public final class d4_2<E> extends AbstractList<E> {

    private final Object[] items;

    private d4_2(Object[] items) {
        this.items = items;
    }

    /** A read-only copy of the given items. */
    public static <E> d4_2<E> o(Collection<? extends E> items) {
        return new d4_2<>(items.toArray());
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
