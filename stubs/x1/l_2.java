package x1;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.f_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Stand-in for Play Billing's product-details query task (obfuscated name x1.l_2). The store is
 * unreachable, so the listener gets no product details (an empty list).
 */
public final class l_2 implements Callable<Void> {

    private final a_2 client;
    private final g_2 listener;

    public l_2(a_2 client, e_2 params, g_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Void call() {
        client.l.j(androidx.activity.o_2.h(2, 7, f_2.j));
        listener.a(new ArrayList<>());
        return null;
    }
}
