package com.welsavex.base;

/**
 * A screen that shows the font list and reloads it from the database when a font is added.
 */
public interface FontListListener {
    void loadFromDatabase();
}
