package com.welsavex.base;

/**
 * A page that shows the pro state: locks on pro items when it is false, none when true.
 */
public interface StatePanel {
    void applyState(boolean pro);
}
