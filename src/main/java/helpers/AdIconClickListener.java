package helpers;

import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.d_2;
import com.telrerix.refresh.lte3g.lte4g.opensignal.MainActivity;

/**
 * Tap on the pulsing ad icon: starts buying "remove_ads" with the first product details found, or
 * says that purchases are not available when there are none.
 */
public final class AdIconClickListener implements View.OnClickListener {

    private final MainActivity activity;

    public AdIconClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.productList != null && !activity.productList.isEmpty()) {
            activity.launchBillingFlow((d_2) activity.productList.get(0));
        } else {
            Toast.makeText(activity, "Purchase is not available now", Toast.LENGTH_SHORT).show();
        }
    }
}
