package com.welsavex.base;

/**
 * A style toggle (underline, bold, italic, strike-through) was switched: the checkbox callback
 * under the editor's name.
 */
public interface Listener3 extends OnSafeCheckedListener {
    void setStyleFlag(boolean flag);

    @Override
    default void onCheckedChanged(boolean checked) {
        setStyleFlag(checked);
    }
}
