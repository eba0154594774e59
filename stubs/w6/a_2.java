package w6;

import java.math.BigDecimal;
import java.math.RoundingMode;

import speedlistener.UploadListener;
import speedreport.SpeedSample;

/**
 * Stand-in for the speed-test library's micro-test collector (obfuscated name w6.a_2). Put in
 * the socket's listener list, it keeps each slice sample of the repeat window in the wrapper's a
 * and i; the window's result is their mean.
 */
public final class a_2 implements UploadListener {
    private final d_2 test;

    public a_2(d_2 test) {
        this.test = test;
    }

    @Override
    public void onUploadProgress(SpeedSample sample) {
        synchronized (test) {
            test.a.add(sample);
            test.i = test.i.add(sample.rate);
        }
    }

    @Override
    public void onUploadFinished(SpeedSample sample) {
    }

    @Override
    public void onTestComplete() {
    }

    /** The mean of the collected samples, or the window's overall rate when there are none. */
    SpeedSample result() {
        synchronized (test) {
            if (test.a.isEmpty()) {
                return test.windowSample();
            }
            return new SpeedSample(test.i.divide(BigDecimal.valueOf(test.a.size()), 2, RoundingMode.HALF_UP));
        }
    }
}
