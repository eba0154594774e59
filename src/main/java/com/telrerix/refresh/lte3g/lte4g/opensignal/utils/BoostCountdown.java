package com.telrerix.refresh.lte3g.lte4g.opensignal.utils;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.telrerix.refresh.lte3g.lte4g.opensignal.pb_update_new.N_BoostAll;

/**
 * The boost run: each tick finishes one of the four steps (its bar gives way to its status
 * icon); at the end the junk files are deleted when the check box is ticked, the cleaned size is
 * shown and the done text appears.
 */
public final class BoostCountdown extends CountDownTimer {
    public final N_BoostAll activity;

    public BoostCountdown(N_BoostAll activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        ImageView[] icons = {activity.statusIcon1, activity.statusIcon2, activity.statusIcon3, activity.statusIcon4};
        ProgressBar[] bars = {activity.boostProgress1, activity.boostProgress2, activity.boostProgress3, activity.boostProgress4};
        if (activity.boostCount < icons.length) {
            bars[activity.boostCount].setVisibility(View.GONE);
            icons[activity.boostCount].setAlpha(1.0f);
            activity.boostCount++;
        }
    }

    @Override
    public void onFinish() {
        double cleaned = 0;
        if (activity.boostCheckBox.isChecked()) {
            cleaned = activity.junkSize;
            activity.deleteJunkFiles();
        }
        activity.sizeText1.setText(N_BoostAll.formatSize(cleaned));
        activity.doneText.setVisibility(View.VISIBLE);
    }
}
