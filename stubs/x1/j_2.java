package x1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.f_2;
import com.google.android.gms.internal.play_billing.u_2;

import java.util.List;

/**
 * Stand-in for Play Billing's purchases-updated receiver (obfuscated name x1.j_2). It passes
 * results on to the purchases-updated listener. The client is never connected to a store, so a
 * broadcast is answered "not connected" with no purchases.
 */
public final class j_2 extends BroadcastReceiver {

    /** True once registered. */
    public boolean c;
    /** The manager that holds this receiver. */
    public final k_2 d;
    private final w_2 listener;

    public j_2(k_2 manager, w_2 listener) {
        d = manager;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        u_2.e("BillingBroadcastManager", "Broadcast received without a store connection: " + intent.getAction());
        b(f_2.j, null);
    }

    /** Hands a result and its purchases (null for none) to the listener. */
    void b(c_2 result, List<Purchase> purchases) {
        if (listener != null) {
            listener.a(result, purchases);
        }
    }
}
