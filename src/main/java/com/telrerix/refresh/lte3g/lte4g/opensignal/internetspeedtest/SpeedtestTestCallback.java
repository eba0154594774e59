package com.telrerix.refresh.lte3g.lte4g.opensignal.internetspeedtest;

import android.view.View;

import speedlistener.UploadListener;
import speedreport.SpeedSample;

/**
 * Listener of the mobile download socket. Samples are shown in the download label; the window's
 * finished sample, or the end of the test when the download failed, closes the download stage
 * and saves the result to history. Each handler posts to the UI thread because it touches views.
 */
public final class SpeedtestTestCallback implements UploadListener {

    public final I_Speedtest.MobileDownloadTask task;

    public SpeedtestTestCallback(I_Speedtest.MobileDownloadTask task) {
        this.task = task;
    }

    @Override
    public final void onUploadProgress(SpeedSample sample) {
        showSample(sample);
    }

    @Override
    public final void onUploadFinished(SpeedSample sample) {
        showSample(sample);
        onTestComplete();
    }

    @Override
    public final void onTestComplete() {
        task.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                task.activity.downloadProgress.setVisibility(View.INVISIBLE);
                // The gauge steps are 24 after ping, 75 after upload and 100 here.
                task.activity.gaugeValue = 100;
                task.activity.speedGauge.setCurrentValues(100f);
                task.activity.startButton.setEnabled(true);
                task.activity.startButton.setText("Test again");
                // As on Wi-Fi, the label texts are saved.
                task.activity.saveResult(task.activity.downloadText.getText().toString(),
                        task.activity.uploadText.getText().toString());
            }
        });
    }

    /** Shows a sample's rate (bytes/s) in the download label, scaled by 131072 as for upload. */
    private void showSample(final SpeedSample sample) {
        task.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                float speed = Float.valueOf(sample.rate + "") / 131072f;
                task.activity.downloadText.setText(String.format("%.2f", speed));
                task.activity.downloadUnitText.setText("Mbps");
            }
        });
    }
}
