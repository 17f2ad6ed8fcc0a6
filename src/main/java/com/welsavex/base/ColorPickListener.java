package com.welsavex.base;

/**
 * Receives a colour chosen in the colour picker.
 */
public interface ColorPickListener {
    void onColorPicked(int color);
}
