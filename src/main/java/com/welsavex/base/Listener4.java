package com.welsavex.base;

/**
 * A level or option chosen in a group: the toggle callback under the editor's name.
 */
public interface Listener4 extends Listener6 {
    void setGlowParam(int param, boolean b);

    @Override
    default void onToggle(int index, boolean checked) {
        setGlowParam(index, checked);
    }
}
