/*
 * Sends each upstream value through the mapper, using MapOperator's MAP mode.
 */
package com.welsavex.base;

/**
 * A MapOperator map step.
 */
public final class ChainedSingle extends MapOperator {

    public ChainedSingle(Source source, Mapper function) {
        super(source, function, MAP);
    }
}
