package speedreport;

import java.math.BigDecimal;

/**
 * Stand-in for the speed-test library's report (package speedreport): one measured sample.
 */
public final class SpeedSample {
    /** Transfer rate in bytes per second. */
    public final BigDecimal rate;

    public SpeedSample(BigDecimal rate) {
        this.rate = rate;
    }
}
