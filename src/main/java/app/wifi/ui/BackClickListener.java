package app.wifi.ui;

import android.content.Intent;
import android.view.View;

import com.telrerix.refresh.lte3g.lte4g.opensignal.MainActivity;
import com.telrerix.refresh.lte3g.lte4g.opensignal.internetspeedtest.I_Speedtest;

/** The speed test screen's back button: opens MainActivity, as the back key does there. */
public final class BackClickListener implements View.OnClickListener {

    public final I_Speedtest speedtest;

    public BackClickListener(I_Speedtest speedtest) {
        this.speedtest = speedtest;
    }

    @Override
    public final void onClick(View v) {
        speedtest.startActivity(new Intent(speedtest.getApplicationContext(), MainActivity.class));
    }
}
