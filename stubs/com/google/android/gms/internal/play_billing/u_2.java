package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for Play Billing's internal helpers (obfuscated name u_2): logging, and reading the
 * response code and debug message of a store answer bundle.
 */
public final class u_2 {

    private u_2() {
    }

    /** The bundle's "RESPONSE_CODE"; 6 (error) when the bundle or the code is missing. */
    public static int a(Bundle bundle, String tag) {
        if (bundle == null || !bundle.containsKey("RESPONSE_CODE")) {
            e(tag, "No response code in the answer.");
            return 6;
        }
        return bundle.getInt("RESPONSE_CODE");
    }

    /** The bundle's "DEBUG_MESSAGE", or "". */
    public static String c(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.w(tag, message);
    }

    public static void f(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
