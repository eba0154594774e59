package purchase;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c_2;
import com.telrerix.refresh.lte3g.lte4g.opensignal.MainActivity;

import helpers.AppPreferences;

import java.util.List;

/**
 * Told about purchase updates and purchase-flow results. On an OK result, each purchased
 * "remove_ads" is acknowledged and "isRemoveAd" is saved true; anything else changes nothing.
 */
public final class PurchaseUpdateHandler implements x1.w_2 {

    private final MainActivity activity;

    public PurchaseUpdateHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c_2 billingResult, List<Purchase> purchases) {
        if (billingResult == null || billingResult.a != 0 || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            if (isPurchasedRemoveAds(purchase)) {
                new AppPreferences(activity).preferences.edit().putBoolean("isRemoveAd", true).apply();
                activity.acknowledgePurchase(purchase);
            }
        }
    }

    /** True for a "remove_ads" purchase in state 0 (purchased). */
    public static boolean isPurchasedRemoveAds(Purchase purchase) {
        return purchase != null && purchase.c != null
                && "remove_ads".equals(purchase.c.optString("productId"))
                && purchase.c.has("purchaseState") && purchase.c.optInt("purchaseState", -1) == 0;
    }
}
