package helpers;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c_2;
import com.telrerix.refresh.lte3g.lte4g.opensignal.MainActivity;

import java.util.List;

import purchase.PurchaseUpdateHandler;

/**
 * Answer to the "inapp" purchases query made on every resume. On an OK answer, a purchased
 * "remove_ads" is acknowledged and "isRemoveAd" saved true; an OK answer without one saves it
 * false. Any other answer changes nothing.
 */
public final class PurchasesQueryListener implements x1.h_2 {

    private final MainActivity activity;

    public PurchasesQueryListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c_2 billingResult, List<Purchase> purchases) {
        if (billingResult == null || billingResult.a != 0) {
            return;
        }
        boolean removeAds = false;
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                if (PurchaseUpdateHandler.isPurchasedRemoveAds(purchase)) {
                    removeAds = true;
                    activity.acknowledgePurchase(purchase);
                }
            }
        }
        new AppPreferences(activity).preferences.edit().putBoolean("isRemoveAd", removeAds).apply();
    }
}
