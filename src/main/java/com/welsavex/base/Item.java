package com.welsavex.base;

/**
 * An entry of a palette (a solid colour or a gradient). PaletteView draws and selects these.
 */
public interface Item {
}
