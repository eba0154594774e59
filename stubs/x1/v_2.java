package x1;

import android.util.Log;

import com.google.android.gms.internal.play_billing.e3_2;

/**
 * Stand-in for Play Billing's internal logger (obfuscated name x1.v_2): writes entries to the
 * platform log.
 */
public final class v_2 {

    /** Logs a failure entry. */
    public void j(e3_2 entry) {
        Log.w("BillingLogger", "Failure: " + entry);
    }

    /** Logs a success entry. */
    public void k(e3_2 entry) {
        Log.d("BillingLogger", "Success: " + entry);
    }
}
