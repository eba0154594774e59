package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Play Billing's internal immutable-list helper (obfuscated name b_2): the empty list
 * handed to listeners that get no purchases.
 */
public final class b_2 {

    /** The empty list. */
    public static final List k = Collections.emptyList();

    private b_2() {
    }
}
