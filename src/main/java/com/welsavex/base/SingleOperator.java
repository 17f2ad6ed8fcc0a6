package com.welsavex.base;

/**
 * A MapOperator step (mode 3 map), or with a scheduler a delay of DELAY_MILLIS on it.
 */
public final class SingleOperator extends MapOperator {
    public static final long DELAY_MILLIS = 300L;

    public SingleOperator(Source source, Object function, int mode) {
        super(source, function, mode);
    }

    public SingleOperator(Source source, WorkScheduler scheduler) {
        super(source, scheduler, MapOperator.DELAY);
    }
}
