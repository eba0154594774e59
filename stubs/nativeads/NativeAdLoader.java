package nativeads;

import com.google.android.gms.internal.ads.dw;

/**
 * Stand-in for the Mobile Ads SDK's native ad loading types: holds the listener that the native
 * ad loader (n3.d_2) is given.
 */
public final class NativeAdLoader {

    private NativeAdLoader() {
    }

    /** Hears that a native ad has loaded. */
    public interface OnLoadedListener {

        void onNativeAdLoaded(dw nativeAd);
    }
}
