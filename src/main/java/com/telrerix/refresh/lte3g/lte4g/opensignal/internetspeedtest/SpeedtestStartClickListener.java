package com.telrerix.refresh.lte3g.lte4g.opensignal.internetspeedtest;

import android.view.View;

import helpers.NetworkUtils;

/**
 * "Test again": puts the labels back to their pre-test state, disables the button and runs the
 * test chain again from the ping stage. With no connection there is no chain, and
 * updateNetworkInfo ends the test at once, as when the screen opens offline.
 */
public final class SpeedtestStartClickListener implements View.OnClickListener {

    public final I_Speedtest speedtest;

    public SpeedtestStartClickListener(I_Speedtest speedtest) {
        this.speedtest = speedtest;
    }

    @Override
    public final void onClick(View v) {
        speedtest.resetViews();
        // Re-enabled when the chain ends (or when it finds no connection).
        speedtest.startButton.setEnabled(false);
        if (NetworkUtils.isConnected(speedtest.getApplicationContext())) {
            speedtest.new PingAnimTask().execute();
        } else {
            speedtest.updateNetworkInfo();
        }
    }
}
