package androidx.activity;

import com.android.billingclient.api.c_2;
import com.google.android.gms.internal.play_billing.e3_2;

/**
 * Stand-in for the billing library's log-entry builders (obfuscated name androidx.activity.o_2).
 */
public final class o_2 {

    private o_2() {
    }

    /** A failure entry: reason code, operation and result. */
    public static e3_2 h(int reason, int operation, c_2 result) {
        return new e3_2(reason, operation, result);
    }

    /** A success entry for the operation. */
    public static e3_2 k(int operation) {
        return new e3_2(0, operation, null);
    }
}
