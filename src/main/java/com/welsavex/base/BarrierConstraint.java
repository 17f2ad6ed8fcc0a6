/*
 * Resolves where a barrier sits in the dependency-graph layout solver. apply() links the barrier's
 * start node to one edge of each member widget's run, chosen by barrierType: the start or end of
 * the horizontal run for types 0 and 1, and of the vertical run for types 2 and 3. It also makes
 * the barrier widget's own run start and end depend on that node. update() reads the targets that
 * apply() collected, so it needs apply() first. It takes their minimum or maximum plus the margin
 * and resolves the node, and applyToWidget() copies the value into the widget's x or y.
 */
package com.welsavex.base;

import java.util.ArrayList;

public final class BarrierConstraint extends LayoutRun {
      
    public BarrierConstraint(LayoutWidget widget){
        super(widget);
    }
    
    @Override
    public final void update(LayoutDependency dependency){
        // Unlike apply() and applyToWidget(), this method does no instanceof check, so the run's
        // widget must be a BarrierWidget or the cast throws ClassCastException.
        BarrierWidget barrier = (BarrierWidget)widget;
        int type = barrier.barrierType;
        LayoutNode node = start;
        ArrayList<LayoutNode> arrayList = node.targets;
        int size = arrayList.size();
        int max = 0;
        int n = 0;
        // -1 marks that no target has been seen yet, so the first target always becomes the
        // minimum; max starts at 0. Example: targets 40, 25 and 60 give min 25 and max 60.
        int min = -1;
        while(n < size){
            LayoutNode target = arrayList.get(n);
            n++;
            int value = target.value;
            if(min == -1 || value < min){
                min = value;
            }
            if(max < value){
                max = value;
            }
        }
        // Types 0 and 2 (LEFT, TOP) take the minimum, and every other type takes the maximum. With
        // margin 8 and targets 25 and 60, LEFT resolves to 33 and RIGHT to 68. With no targets,
        // LEFT/TOP resolve to margin - 1 and RIGHT/BOTTOM to margin.
        if(type != 0 && type != 2){
            node.resolve(max + barrier.margin);
        }else{
            node.resolve(min + barrier.margin);
        }
    }
    
    @Override
    public final void apply(){
        LayoutWidget widget = this.widget;
        if(widget instanceof BarrierWidget){
            LayoutNode node = start;
            node.delegated = true;
            BarrierWidget barrier = (BarrierWidget)widget;
            int type = barrier.barrierType;
            boolean allowsGoneWidget = barrier.allowsGoneWidget;
            int i = 0;
            LayoutNode targetNode;
            ArrayList<LayoutNode> arrayList;
            LayoutRun run;
            // 0 is LEFT, 1 is RIGHT, 2 is TOP and 3 is BOTTOM. Any other value links no members
            // and adds no dependents; only the delegated flag is set.
            if(type != 0){
                if(type != 1){
                    if(type != 2){
                        if(type == 3){
                            node.type = NodeType.BOTTOM;
                            while(i < barrier.widgetCount){
                                LayoutWidget widget2 = barrier.widgets[i];
                                // Members whose visibility is 8 are skipped unless
                                // allowsGoneWidget is set.
                                if(allowsGoneWidget || widget2.visibility != 8){
                                    run = widget2.verticalRun;
                                    targetNode = run.end;
                                    arrayList = targetNode.dependents;
                                    // The link is made in both directions. The member's edge lists
                                    // the barrier node as a dependent so it gets notified, and the
                                    // barrier node lists the edge as a target so update() can read
                                    // its value.
                                    arrayList.add(node);
                                    node.targets.add(targetNode);
                                }
                                ++i;
                            }
                            // The barrier widget's own vertical start and end are made to follow
                            // the resolved barrier position.
                            addDependent(this.widget.verticalRun.start);
                            addDependent(this.widget.verticalRun.end);
                        }
                    }else{
                        node.type = NodeType.TOP;
                        while(i < barrier.widgetCount){
                            LayoutWidget widget3 = barrier.widgets[i];
                            if(allowsGoneWidget || widget3.visibility != 8){
                                run = widget3.verticalRun;
                                targetNode = run.start;
                                arrayList = targetNode.dependents;
                                arrayList.add(node);
                                node.targets.add(targetNode);
                            }
                            ++i;
                        }
                        addDependent(this.widget.verticalRun.start);
                        addDependent(this.widget.verticalRun.end);
                    }
                }else{
                    node.type = NodeType.RIGHT;
                    while(i < barrier.widgetCount){
                        LayoutWidget widget4 = barrier.widgets[i];
                        if(allowsGoneWidget || widget4.visibility != 8){
                            run = widget4.horizontalRun;
                            targetNode = run.end;
                            arrayList = targetNode.dependents;
                            arrayList.add(node);
                            node.targets.add(targetNode);
                        }
                        ++i;
                    }
                    addDependent(this.widget.horizontalRun.start);
                    addDependent(this.widget.horizontalRun.end);
                }
            }else{
                node.type = NodeType.LEFT;
                while(i < barrier.widgetCount){
                    LayoutWidget widget5 = barrier.widgets[i];
                    if(allowsGoneWidget || widget5.visibility != 8){
                        LayoutRun widgetRun = widget5.horizontalRun;
                        LayoutNode widgetRun2 = widgetRun.start;
                        ArrayList<LayoutNode> arrayList2 = widgetRun2.dependents;
                        arrayList2.add(node);
                        // start is the same node as node, so targets are collected exactly as in
                        // the other branches.
                        start.targets.add(widgetRun2);
                    }
                    ++i;
                }
                addDependent(this.widget.horizontalRun.start);
                addDependent(this.widget.horizontalRun.end);
            }
        }
    }
    
    @Override
    public final void applyToWidget(){
        LayoutWidget widget = this.widget;
        if(widget instanceof BarrierWidget){
            int type = ((BarrierWidget)widget).barrierType;
            LayoutNode node = start;
            // Types 0 and 1 are horizontal barriers and write x; all others write y.
            if(type != 0 && type != 1){
                widget.y = node.value;
            }else{
                widget.x = node.value;
            }
        }
    }
    
    @Override
    public final void clear(){
        // Dropping the run group and clearing the start node lets the run be solved again from
        // scratch.
        this.runGroup = null;
        this.start.clear();
    }
    
    @Override
    public final boolean supportsWrapComputation(){
        return false;
    }
    
    /**
     * Adds a two-way link: node becomes a dependent of the barrier's start node, and that start
     * node becomes one of node's targets.
     */
    public final void addDependent(LayoutNode node){
        LayoutNode own = start;
        own.dependents.add(node);
        node.targets.add(own);
    }
}
