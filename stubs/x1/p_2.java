package x1;

import android.os.Bundle;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.b_2;

import java.util.concurrent.Callable;

/**
 * Stand-in for Play Billing's buy-intent request with extra params (obfuscated name x1.p_2). The
 * store is unreachable, so the answer carries the "not connected" code and no buy intent.
 */
public final class p_2 implements Callable<Bundle> {

    public p_2(a_2 client, int apiVersion, String productId, String productType, b_2 params, Bundle extras) {
    }

    @Override
    public Bundle call() {
        return q_2.notConnected();
    }
}
