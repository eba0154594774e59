package x1;

import android.os.Bundle;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.f_2;

import java.util.concurrent.Callable;

/**
 * Stand-in for Play Billing's plain buy-intent request (obfuscated name x1.q_2). The store is
 * unreachable, so the answer carries the "not connected" code and no buy intent.
 */
public final class q_2 implements Callable<Bundle> {

    public q_2(a_2 client, String productId, String productType) {
    }

    @Override
    public Bundle call() {
        return notConnected();
    }

    /** The store's answer here: the "not connected" code and no buy intent. */
    static Bundle notConnected() {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", f_2.j.a);
        answer.putString("DEBUG_MESSAGE", f_2.j.b);
        return answer;
    }
}
