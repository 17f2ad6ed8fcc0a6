package com.welsavex.base;

/**
 * A MapOperator step: mode 1 subscribes on the given scheduler; mode 0 maps with a Mapper, or
 * hands the subscription handle to a Callback.
 */
public final class SourceOperator extends MapOperator {

    public SourceOperator(Source source, Object function, int mode) {
        super(source, function, mode == 1 ? SUBSCRIBE_ON : function instanceof Mapper ? MAP : DO_ON_SUBSCRIBE);
    }
}
