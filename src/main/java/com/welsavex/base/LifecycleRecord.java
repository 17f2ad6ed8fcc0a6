/*
 * A mutable record holding a type code, a StateHolder, current and pending lifecycle states, and
 * four bounds.
 */
package com.welsavex.base;

public final class LifecycleRecord {
    public LifecycleState currentState;
    public int maxX;
    public int minX;
    public int minY;
    public int  maxY;
    public LifecycleState pendingState;
    public LifecycleRecord() {
    }

    public int     type;
    public StateHolder state;

    public LifecycleRecord(int type, StateHolder state) {
        this.type  = type;
        this.state = state;
        // This constructor starts both states at RESUMED. The no-argument constructor leaves them
        // null.
        this.pendingState = currentState = LifecycleState.RESUMED;
    }
}
