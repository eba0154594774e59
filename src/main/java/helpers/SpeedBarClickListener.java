package helpers;

import android.content.Intent;
import android.view.View;

import com.telrerix.refresh.lte3g.lte4g.opensignal.MainActivity;
import com.telrerix.refresh.lte3g.lte4g.opensignal.internetspeedtest.I_Speedtest;

/**
 * A tap on the dashboard gauge opens the speed test the way the Speed test button does.
 */
public final class SpeedBarClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public SpeedBarClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.pendingIntent = new Intent(activity, I_Speedtest.class);
        activity.requestLocationPermission();
    }
}
