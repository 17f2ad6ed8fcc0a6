package com.welsavex.base;

/**
 * A MapOperator filter step: the predicate is a Mapper returning Boolean.
 */
public final class FilterOperator extends MapOperator {

    public FilterOperator(Source source, Mapper predicate) {
        super(source, predicate, FILTER);
    }
}
