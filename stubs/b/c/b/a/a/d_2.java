package b.c.b.a.a;

import android.os.Bundle;

/**
 * Stand-in for the older Mobile Ads SDK's ad request (obfuscated name b.c.b.a.a.d_2). The callers
 * build it empty; there is no ad server here to send it to.
 */
public final class d_2 {

    /** The request's parameters, as the interstitial takes them; the builder adds none. */
    public final Bundle a = new Bundle();

    d_2() {
    }

    /** Builder of an ad request. */
    public static final class a_2 {

        /** Builds the request. */
        public d_2 a() {
            return new d_2();
        }
    }
}
