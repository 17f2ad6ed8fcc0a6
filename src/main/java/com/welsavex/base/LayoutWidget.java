package com.welsavex.base;

/**
 * A widget of the layout solver (ConstraintLayout's ConstraintWidget): its horizontal and
 * vertical runs, its visibility and its solved position.
 */
public class LayoutWidget {
    public LayoutRun horizontalRun;
    public LayoutRun verticalRun;
    public int visibility;
    public int x;
    public int y;
}
