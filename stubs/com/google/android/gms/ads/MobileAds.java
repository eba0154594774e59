package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Mobile Ads SDK's entry point. There is no ad server here, so starting the SDK
 * does nothing.
 */
public final class MobileAds {

    private MobileAds() {
    }

    /** Starts the SDK. */
    public static void a(Context context) {
    }
}
