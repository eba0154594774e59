package w6;

import java.util.TimerTask;

import speedlistener.RepeatListener;
import speedreport.SpeedSample;

/**
 * Stand-in for the speed-test library's report task (obfuscated name w6.c_2), run every slice of
 * the repeat window: the bytes received since its last run, over the time since then, make a
 * sample for the socket's listeners and the repeat listener. It is silent before the window
 * starts and once no download goes on.
 */
public final class c_2 extends TimerTask {
    private final d_2 test;
    private final RepeatListener listener;
    private boolean started;
    private long lastBytes;
    private long lastTime;

    public c_2(d_2 test, RepeatListener listener) {
        this.test = test;
        this.listener = listener;
    }

    @Override
    public void run() {
        synchronized (test) {
            if (test.j || !test.isOpen()) {
                return;
            }
            long now = System.nanoTime();
            if (!started) {
                started = true;
                lastTime = test.c;
            }
            SpeedSample sample = g_2.sample(test.e - lastBytes, now - lastTime);
            lastBytes = test.e;
            lastTime = now;
            test.l.progress(sample);
            listener.onRepeatReport(sample);
        }
    }
}
