package common;

import android.util.Log;

import java.util.Map;

import u3.r2_2;

/**
 * Hears that the ads SDK, started from the splash screen, has finished initialising. Nothing waits
 * on it; it only logs how many ad sources answered.
 */
public final class AdsInitListener implements r2_2.OnInitListener {

    @Override
    public final void onInitialized(Map<String, String> adapterStatus) {
        Log.d("Ads", "Ads initialised, ad sources: " + adapterStatus.size());
    }
}
