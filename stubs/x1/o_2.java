package x1;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.f_2;

/**
 * Stand-in for Play Billing's acknowledge timeout (obfuscated name x1.o_2): the listener is told
 * the request timed out.
 */
public final class o_2 implements Runnable {

    private final a_2 client;
    private final s_2 listener;

    /** variant: which timeout this is; 0 (acknowledge) is the only one. */
    public o_2(a_2 client, int variant, s_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        client.l.j(androidx.activity.o_2.h(24, 3, f_2.k));
        listener.a(f_2.k);
    }
}
