package com.telrerix.refresh.lte3g.lte4g.opensignal.internetspeedtest;

import speedlistener.RepeatListener;
import speedreport.SpeedSample;

/**
 * Repeat listener of the mobile download window. The screen follows the download through
 * SpeedtestTestCallback, so there is nothing to do here.
 */
public final class SpeedtestEmptyListener implements RepeatListener {

    @Override
    public final void onRepeatReport(SpeedSample sample) {
    }

    @Override
    public final void onRepeatFinished(SpeedSample sample) {
    }
}
