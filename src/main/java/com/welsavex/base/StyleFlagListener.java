package com.welsavex.base;

/**
 * A style toggle (underline, bold, italic, strike-through) was switched; the checkbox's new state
 * is the flag.
 */
public interface StyleFlagListener extends OnSafeCheckedListener {
    void setStyleFlag(boolean flag);

    @Override
    default void onCheckedChanged(boolean checked) {
        setStyleFlag(checked);
    }
}
