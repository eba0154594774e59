package x1;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.f_2;
import com.google.android.gms.internal.play_billing.b_2;

/**
 * Stand-in for Play Billing's purchases-query timeout (obfuscated name x1.r_2): the listener is
 * told the request timed out, with no purchases.
 */
public final class r_2 implements Runnable {

    private final a_2 client;
    private final h_2 listener;

    /** variant: which timeout this is; 0 (purchases query) is the only one. */
    public r_2(a_2 client, int variant, h_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        client.l.j(androidx.activity.o_2.h(24, 9, f_2.k));
        listener.a(f_2.k, b_2.k);
    }
}
