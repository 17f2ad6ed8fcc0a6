/*
 * A result that always reports itself valid and non-empty, and returns itself as its self value.
 */
package com.welsavex.base;

public final class ConstantResult
        extends BaseResult
        implements ResultContract {

    @Override
    public final boolean isValid() {
        return true;
    }

    @Override
    public final ConstantResult getSelf() {
        return ConstantResult.this;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }
}
