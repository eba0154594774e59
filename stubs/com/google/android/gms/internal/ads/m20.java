package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Mobile Ads SDK's holder of shared helpers (obfuscated name m20).
 */
public final class m20 {

    /** The ad size helper. */
    public static final dk1 b = new dk1();

    private m20() {
    }
}
