package com.welsavex.base;

/**
 * Which edge a layout node stands for.
 */
public enum NodeType {
    LEFT, RIGHT, TOP, BOTTOM
}
