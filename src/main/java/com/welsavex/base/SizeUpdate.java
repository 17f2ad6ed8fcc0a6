package com.welsavex.base;

/**
 * Payload for the style page: the canvas preset row that lost its selection (-1 none).
 */
public final class SizeUpdate {
    public int previousIndex = -1;
}
