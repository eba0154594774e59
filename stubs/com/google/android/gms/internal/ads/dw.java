package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Mobile Ads SDK's native ad (obfuscated name dw). There is no ad server here,
 * so the SDK never makes one.
 */
public abstract class dw {
}
