package com.google.android.gms.internal.ads;

import android.util.Log;

/**
 * Stand-in for the Mobile Ads SDK's logger (obfuscated name p20): writes to the Android log.
 */
public final class p20 {

    private static final String TAG = "Ads";

    private p20() {
    }

    /** Logs an error with its cause. */
    public static void h(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
