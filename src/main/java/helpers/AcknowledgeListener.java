package helpers;

import com.android.billingclient.api.c_2;
import com.telrerix.refresh.lte3g.lte4g.opensignal.MainActivity;

/**
 * Result of acknowledging a "remove_ads" purchase: an OK answer keeps "isRemoveAd" true, anything
 * else changes nothing.
 */
public final class AcknowledgeListener implements x1.s_2 {

    private final MainActivity activity;

    public AcknowledgeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c_2 billingResult) {
        if (billingResult != null && billingResult.a == 0) {
            new AppPreferences(activity).preferences.edit().putBoolean("isRemoveAd", true).apply();
        }
    }
}
