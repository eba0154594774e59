package speedlistener;

import speedreport.SpeedSample;

/**
 * Stand-in for the speed-test library's repeat listener (package speedlistener): the repeat
 * window's timer tasks (w6.b_2, w6.c_2) call it with each slice sample and the window's result.
 */
public interface RepeatListener {
    void onRepeatReport(SpeedSample sample);

    void onRepeatFinished(SpeedSample sample);
}
