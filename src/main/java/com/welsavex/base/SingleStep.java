package com.welsavex.base;

/**
 * A MapOperator step: mode 1 peek, 2 flat map, 3 map.
 */
public final class SingleStep extends MapOperator {

    public SingleStep(Source source, Object function, int mode) {
        super(source, function, mode);
    }
}
