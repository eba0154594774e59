package w6;

import java.util.TimerTask;

import speedlistener.RepeatListener;
import speedreport.SpeedSample;

/**
 * Stand-in for the speed-test library's end-of-window task (obfuscated name w6.b_2). When it runs
 * the window is over: the wrapper's timer is cancelled, and the first run gives the socket's
 * listeners and the repeat listener the window's result; when a download failed before any byte
 * came, there is no result and the listeners are told the test ended instead.
 */
public final class b_2 extends TimerTask {
    private final d_2 test;
    private final a_2 collector;
    private final RepeatListener listener;

    public b_2(d_2 test, a_2 collector, RepeatListener listener) {
        this.test = test;
        this.collector = collector;
        this.listener = listener;
    }

    @Override
    public void run() {
        synchronized (test) {
            test.d = true;
            if (test.m != null) {
                test.m.cancel();
            }
            if (test.k) {
                return;
            }
            test.k = true;
            if (test.b && test.e == 0) {
                test.l.complete();
                return;
            }
            SpeedSample result = collector.result();
            test.l.finished(result);
            listener.onRepeatFinished(result);
        }
    }
}
