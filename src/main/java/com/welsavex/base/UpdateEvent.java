package com.welsavex.base;

/**
 * Payload for the colour page: which of its selections changed. backgroundChanged is the classic
 * background colour, textureChanged the texture list with previousTexture the row to clear (-1 none).
 */
public final class UpdateEvent {
    public boolean textColorChanged;
    public boolean gradientChanged;
    public boolean backgroundChanged;
    public boolean textureChanged;
    public int previousTexture = -1;
}
