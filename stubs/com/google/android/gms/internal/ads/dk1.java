package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Mobile Ads SDK's ad size helper (obfuscated name dk1). The code only reads it
 * from {@link m20#b} and works the banner size out itself.
 */
public final class dk1 {
}
