package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Mobile Ads SDK's native ad options (obfuscated name hm). The native loader
 * never fetches an ad here, so the values are not read.
 */
public final class hm {

    /**
     * The callers pass {@code new hm(4, false, -1, false, 1, null, true, 0, 0, false)}; the sixth
     * value is an options object they leave out, so any reference type fits it.
     */
    public hm(int a, boolean b, int c, boolean d, int e, Object f, boolean g, int h, int i,
            boolean j) {
    }
}
