/*
 * Applies a speed test's upload callbacks to the activity's UI, posting each update to the UI
 * thread. Progress callbacks go to UploadProgressTask, which adds rates to the activity's shared
 * pendingSamples list. On finish, the listener averages the collected samples, divides the average
 * by 131072 and shows it, clears the list, sets the gauge to 75 and starts a NextStageTask.
 * onUploadFinished does this inline, while onTestComplete hands the same steps to
 * UploadFinishTask.
 */
package com.telrerix.refresh.lte3g.lte4g.opensignal.internetspeedtest;

import android.util.Log;
import android.view.View;
import speedreport.SpeedSample;
import speedlistener.UploadListener;

public final class SpeedtestUploadListener implements UploadListener {

    public final I_Speedtest.MobileSpeedProbe speedtest;

    public SpeedtestUploadListener(I_Speedtest.MobileSpeedProbe speedtest) {
        this.speedtest = speedtest;
    }

    @Override
    public final void onUploadFinished(SpeedSample sample) {
        speedtest.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                try {

                    float sum = 0;
                    for (int i = 0; i < speedtest.activity.pendingSamples.size(); i++) {
                        sum += speedtest.activity.pendingSamples.get(i).floatValue();
                    }
                    // An empty list gives an average of 0.
                    sum = sum / Math.max(1, speedtest.activity.pendingSamples.size());
                    // The stored samples are unscaled rates, so scaling happens once here on the
                    // average; for example, an average of 262144 becomes 2.00.
                    sum = sum / 131072f;

                    speedtest.activity.progressValue = sum;
                    speedtest.activity.uploadText.setText(String.format("%.2f", sum));

                    speedtest.activity.startButton.setText("Test again");
                    // Clearing stops this run's samples from leaking into the next average.
                    speedtest.activity.pendingSamples.clear();
                } catch (Exception e) {
                    Log.v("speedtest", "Mobile upload er : " + e.toString());
                }
                // These resets sit outside the try, so a failure while averaging still hides the
                // progress view and re-enables the button.
                speedtest.activity.uploadProgress.setVisibility(View.INVISIBLE);
                speedtest.activity.speedGauge.setCurrentValues(75f);
                speedtest.activity.startButton.setEnabled(true);
                speedtest.activity.startButton.setText("Test again");
                speedtest.activity.gaugeValue = 75;
                // The next stage starts only after the upload UI has been reset, on the UI thread.
                speedtest.activity.new NextStageTask().execute();
            }
        });
    }

    @Override
    public final void onUploadProgress(SpeedSample sample) {
        // Posting to the UI thread keeps every pendingSamples change in this code on that one
        // thread, so the list needs no locking.
        speedtest.activity.runOnUiThread(new UploadProgressTask(this, sample));
    }

    @Override
    public final void onTestComplete() {
        try {
            // This catch sees only a failure to post the task; exceptions thrown inside run()
            // surface later on the UI thread.
            speedtest.activity.runOnUiThread(new UploadFinishTask(this));
        } catch (Exception e) {
            Log.v("speedtest", "Mobile upload er : " + e.toString());
        }
    }
}
