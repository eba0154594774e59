package x1;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.f_2;

import java.util.ArrayList;

/**
 * Stand-in for Play Billing's product-details timeout (obfuscated name x1.m_2): the listener gets
 * no product details (an empty list).
 */
public final class m_2 implements Runnable {

    private final a_2 client;
    private final g_2 listener;

    /** variant: which timeout this is; 0 (product details) is the only one. */
    public m_2(a_2 client, int variant, g_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        client.l.j(androidx.activity.o_2.h(24, 7, f_2.k));
        listener.a(new ArrayList<>());
    }
}
