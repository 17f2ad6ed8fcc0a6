package com.welsavex.base;

/**
 * A drawable that shows a text label.
 */
public interface LabelDelegate {
}
