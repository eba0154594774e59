package x1;

import android.content.Context;

/**
 * Stand-in for Play Billing's broadcast manager (obfuscated name x1.k_2): the context and the
 * purchases-updated receiver the client registers with it.
 */
public final class k_2 {

    /** Context the receiver is registered with. */
    public final Context h;
    /** The purchases-updated receiver. */
    public final j_2 i;

    public k_2(Context context, w_2 listener) {
        h = context;
        i = new j_2(this, listener);
    }
}
