package config.timing;

import coroutines.RangeUtils;
import math.MathUtils;

/**
 * Holds constants only; being abstract, it cannot be instantiated directly.
 */
public abstract class TimingConfig {

    public static final int NO_DELAY = 0;

    /** 1,800,000 clamped to the non-negative long range, then rounded. */
    public static final long TIMEOUT = MathUtils.round(RangeUtils.clamp(1800000.0, 0, Long.MAX_VALUE));

}
