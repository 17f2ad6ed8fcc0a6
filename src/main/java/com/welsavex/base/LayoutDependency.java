package com.welsavex.base;

/**
 * Something told when a layout position it depends on is resolved (ConstraintLayout's
 * Dependency).
 */
public interface LayoutDependency {
    void update(LayoutDependency dependency);
}
