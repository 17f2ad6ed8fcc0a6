package com.welsavex.base;

import java.util.ArrayList;

/**
 * One edge position in the layout solver (ConstraintLayout's DependencyNode). It resolves once
 * every node in targets is resolved: a delegated node leaves that to its run, any other follows
 * its single target.
 */
public final class LayoutNode implements LayoutDependency {
    public final LayoutRun run;
    public final ArrayList<LayoutNode> targets = new ArrayList<>();
    public final ArrayList<LayoutNode> dependents = new ArrayList<>();
    public NodeType type;
    public int value;
    public boolean resolved;
    public boolean delegated;

    public LayoutNode(LayoutRun run) {
        this.run = run;
    }

    /** Fixes the position and tells every dependent. */
    public void resolve(int value) {
        if (resolved) {
            return;
        }
        this.resolved = true;
        this.value = value;
        for (LayoutNode dependent : dependents) {
            dependent.update(this);
        }
    }

    @Override
    public void update(LayoutDependency dependency) {
        for (LayoutNode target : targets) {
            if (!target.resolved) {
                return;
            }
        }
        if (delegated) {
            run.update(this);
        } else if (targets.size() == 1) {
            resolve(targets.get(0).value);
        }
    }

    public void clear() {
        targets.clear();
        dependents.clear();
        resolved = false;
        value = 0;
        delegated = false;
    }
}
