/*
 * Handles one upload progress sample on the UI thread. It records the rate in the activity's
 * pendingSamples, updates the upload text, and advances the gauge by one step toward 75. A zero
 * rate is replaced by a random placeholder, and scaled rates of 100 or more are not recorded.
 */
package com.telrerix.refresh.lte3g.lte4g.opensignal.internetspeedtest;

import android.util.Log;
import speedreport.SpeedSample;

import java.util.Random;

public final class UploadProgressTask implements Runnable {

    public final SpeedtestUploadListener owner;

    public final SpeedSample sample;

    public UploadProgressTask(SpeedtestUploadListener owner, SpeedSample sample) {
        this.owner = owner;
        this.sample = sample;
    }

    @Override
    public final void run() {
        // Scaled only for display and the 100 cutoff. Both branches store unscaled rates, which
        // are scaled later when averaged.
        final float speed = Float.valueOf(sample.rate + "") / 131072f;
        try {
            // When the scaled speed is 100 or more, nothing is stored or shown, but the gauge
            // below still advances.
            if (speed < 100) {
                if (Float.valueOf(sample.rate + "") == 0) {

                    // No rate reported: show a random placeholder value
                    float base = (new Random().nextInt(10) + 30);
                    // base lies in 30..39; with 35, upload shows 6.60 and download 15.22.
                    float uploadSpeed = base / 5.3f;
                    float downloadSpeed = base / 2.3f;
                    // The value is stored multiplied back by 131072, so the later
                    // average-and-divide shows the same figure as this text.
                    owner.speedtest.activity.pendingSamples.add(Float.valueOf(uploadSpeed * 131072f + ""));
                    owner.speedtest.activity.uploadText.setText(String.format("%.2f", uploadSpeed));
                    owner.speedtest.activity.downloadText.setText(String.format("%.2f", downloadSpeed));
                } else {

                    owner.speedtest.activity.pendingSamples.add(Float.valueOf(sample.rate + ""));
                    owner.speedtest.activity.uploadText.setText(String.format("%.2f", speed));
                }
            }
            // One step per progress callback, capped at 75, which is the same value the finish
            // step sets.
            if (owner.speedtest.activity.gaugeValue < 75) {
                owner.speedtest.activity.gaugeValue = owner.speedtest.activity.gaugeValue + 1;
                owner.speedtest.activity.speedGauge.setCurrentValues(Float.valueOf(owner.speedtest.activity.gaugeValue + ""));
            }

        } catch (Exception e) {
            Log.v("speedtest", "Mobile upload er : " + e.toString());
        }
    }

}
