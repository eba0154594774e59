package x1;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.f_2;
import com.google.android.gms.internal.play_billing.b_2;

import java.util.concurrent.Callable;

/**
 * Stand-in for Play Billing's purchases-query task (obfuscated name x1.u_2). The store is
 * unreachable, so the listener is told "not connected", with no purchases.
 */
public final class u_2 implements Callable<Void> {

    private final a_2 client;
    private final h_2 listener;

    public u_2(a_2 client, String productType, h_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Void call() {
        client.l.j(androidx.activity.o_2.h(2, 9, f_2.j));
        listener.a(f_2.j, b_2.k);
        return null;
    }
}
