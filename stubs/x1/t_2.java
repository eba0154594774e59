package x1;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.c_2;

/**
 * Stand-in for Play Billing's purchase-flow result task (obfuscated name x1.t_2): hands the result,
 * with no purchases, to the client's purchases-updated listener.
 */
public final class t_2 implements Runnable {

    private final a_2 client;
    private final c_2 result;

    /** variant: which result this is; 0 (purchase flow) is the only one. */
    public t_2(a_2 client, int variant, c_2 result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void run() {
        client.j.i.b(result, null);
    }
}
