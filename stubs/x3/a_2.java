package x3;

import android.app.Activity;
import android.content.Context;

import n3.e_2;

/**
 * Stand-in for the Mobile Ads SDK's interstitial ad (obfuscated name x3.a_2). There is no ad
 * server here: every load fails, and the failure is reported to the load callback synchronously,
 * on the calling (main) thread, before {@link #b} returns. Showing does nothing.
 */
public class a_2 {

    /** Error code passed to {@link LoadCallback#onAdFailedToLoad}: no ad was served. */
    private static final int ERROR_NO_FILL = 3;

    private FullScreenCallback fullScreenCallback;

    /** Requests an interstitial for the ad unit; the callback hears that none was served. */
    public static void b(Context context, String adUnitId, e_2 request, LoadCallback callback) {
        callback.onAdFailedToLoad(ERROR_NO_FILL);
    }

    /** Shows the ad over the activity. Nothing to show here. */
    public void e(Activity activity) {
    }

    /** Sets the callback told when the shown ad is dismissed. */
    public void setFullScreenCallback(FullScreenCallback callback) {
        this.fullScreenCallback = callback;
    }

    /** Hears how an interstitial load ended. */
    public abstract static class LoadCallback {

        /** An ad was loaded and can be shown. */
        public void onAdLoaded(a_2 ad) {
        }

        /** No ad was loaded; {@code errorCode} says why. */
        public void onAdFailedToLoad(int errorCode) {
        }
    }

    /** Hears about the shown ad. */
    public abstract static class FullScreenCallback {

        /** The user closed the ad. */
        public void onAdDismissed() {
        }
    }
}
