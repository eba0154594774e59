package com.google.android.gms.internal.play_billing;

import com.android.billingclient.api.c_2;

/**
 * Stand-in for Play Billing's internal log entry (obfuscated name e3_2): reason code, operation
 * and result (null for a success entry).
 */
public final class e3_2 {

    public final int a;
    public final int b;
    public final c_2 c;

    public e3_2(int reason, int operation, c_2 result) {
        a = reason;
        b = operation;
        c = result;
    }

    @Override
    public String toString() {
        return "operation " + b + (c == null ? ": ok" : ", reason " + a + ": " + c);
    }
}
