package com.welsavex.base;

/**
 * A barrier (ConstraintLayout's Barrier): placed at the outermost edge of its widgets on the side
 * barrierType names (0 left, 1 right, 2 top, 3 bottom), plus margin.
 */
public class BarrierWidget extends LayoutWidget {
    public int barrierType;
    public int margin;
    public boolean allowsGoneWidget;
    public int widgetCount;
    public LayoutWidget[] widgets;
}
