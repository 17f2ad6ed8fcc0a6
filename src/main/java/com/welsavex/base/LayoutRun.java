package com.welsavex.base;

/**
 * Solves one direction of a widget's layout (ConstraintLayout's WidgetRun): start and end are
 * its edges.
 */
public abstract class LayoutRun implements LayoutDependency {
    public final LayoutWidget widget;
    public final LayoutNode start = new LayoutNode(this);
    public final LayoutNode end = new LayoutNode(this);
    /** The group of runs this run is solved with. */
    public Object runGroup;

    public LayoutRun(LayoutWidget widget) {
        this.widget = widget;
    }

    /** Links the edges to the nodes they depend on. */
    public abstract void apply();

    /** Writes the solved position back to the widget. */
    public abstract void applyToWidget();

    public abstract void clear();

    public abstract boolean supportsWrapComputation();
}
