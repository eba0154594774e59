package purchase;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.d_2;
import com.telrerix.refresh.lte3g.lte4g.opensignal.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the product details for "remove_ads" and keeps them in the activity's productList,
 * which the ad icon buys from. An empty list means there is nothing to buy. The list is changed on
 * the main thread, where the ad icon reads it.
 */
public final class ProductDetailsHandler implements x1.g_2 {

    private final MainActivity activity;

    public ProductDetailsHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(List<d_2> productDetails) {
        final List<d_2> details = productDetails == null ? new ArrayList<>() : new ArrayList<>(productDetails);
        Runnable keep = new Runnable() {
            @Override
            public void run() {
                activity.productList.clear();
                activity.productList.addAll(details);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            keep.run();
        } else {
            new Handler(Looper.getMainLooper()).post(keep);
        }
    }
}
