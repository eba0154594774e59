/*
 * Runs on the UI thread to finish the upload stage: it averages the activity's pendingSamples,
 * divides by 131072, shows the result, clears the samples, resets the gauge to 75 and button, and
 * starts a NextStageTask.
 */
package com.telrerix.refresh.lte3g.lte4g.opensignal.internetspeedtest;

import android.util.Log;
import android.view.View;

public final class UploadFinishTask implements Runnable {

    public final SpeedtestUploadListener owner;

    public UploadFinishTask(SpeedtestUploadListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {

            float sum = 0;
            for (int i = 0; i < owner.speedtest.activity.pendingSamples.size(); i++) {
                sum += owner.speedtest.activity.pendingSamples.get(i).floatValue();
            }
            // With no pending samples the average is 0.
            sum = sum / Math.max(1, owner.speedtest.activity.pendingSamples.size());
            // Example: samples 131072 and 393216 average to 262144, which is shown as 2.00.
            sum = sum / 131072f;

            owner.speedtest.activity.progressValue = sum;
            owner.speedtest.activity.uploadText.setText(String.format("%.2f", sum));

            owner.speedtest.activity.startButton.setText("Test again");

            // Cleared so that a later run starts averaging from an empty list.
            owner.speedtest.activity.pendingSamples.clear();
        } catch (Exception e) {
            Log.v("speedtest", "Mobile upload er : " + e.toString());
        }
        // Outside the try, so the UI is restored even when the averaging step throws.
        owner.speedtest.activity.uploadProgress.setVisibility(View.INVISIBLE);
        owner.speedtest.activity.speedGauge.setCurrentValues(75f);
        owner.speedtest.activity.startButton.setEnabled(true);
        owner.speedtest.activity.startButton.setText("Test again");
        owner.speedtest.activity.gaugeValue = 75;
        owner.speedtest.activity.new NextStageTask().execute();
    }

}
