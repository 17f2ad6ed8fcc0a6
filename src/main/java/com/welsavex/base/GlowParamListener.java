package com.welsavex.base;

/**
 * A level or option chosen in a group; the checked button's index is the param.
 */
public interface GlowParamListener extends ToggleIndexListener {
    void setGlowParam(int param, boolean b);

    @Override
    default void onChecked(int index, boolean checked) {
        setGlowParam(index, checked);
    }
}
