package x1;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.a_2;
import com.google.android.gms.internal.play_billing.u_2;

/**
 * Stand-in for Play Billing's connection to the store's billing service (obfuscated name x1.f_2).
 * This stand-in cannot talk to a store service, so if one ever binds, the binding is dropped and
 * the state listener is told billing is unavailable.
 */
public final class f_2 implements ServiceConnection {

    private final a_2 client;
    private final b_2 listener;

    public f_2(a_2 client, b_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        u_2.e("BillingClient", "Billing service connected, but it cannot be used here.");
        client.g = 0;
        client.k.unbindService(this);
        com.android.billingclient.api.c_2 result = com.android.billingclient.api.f_2.c;
        client.l.j(androidx.activity.o_2.h(42, 6, result));
        listener.a(result);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        u_2.e("BillingClient", "Billing service disconnected.");
        client.g = 0;
    }
}
