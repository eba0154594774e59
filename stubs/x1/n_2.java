package x1;

import com.android.billingclient.api.f_2;

import java.util.concurrent.Callable;

/**
 * Stand-in for Play Billing's acknowledge task (obfuscated name x1.n_2). The store is unreachable,
 * so the listener is told "not connected".
 */
public final class n_2 implements Callable<Void> {

    private final com.android.billingclient.api.a_2 client;
    private final s_2 listener;

    public n_2(com.android.billingclient.api.a_2 client, a_2 params, s_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Void call() {
        client.l.j(androidx.activity.o_2.h(2, 3, f_2.j));
        listener.a(f_2.j);
        return null;
    }
}
