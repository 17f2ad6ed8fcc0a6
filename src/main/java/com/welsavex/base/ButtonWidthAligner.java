/*
 * Acts as a one-shot global-layout listener. Once the views are laid out, it compares the measured
 * widths of the settings and export buttons. If the widths differ, it pins the anchor view to both
 * parent sides, with left and right margins equal to the wider width plus dpToPx(8).
 */
package com.welsavex.base;

import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintSet;

/**
 * Gives both buttons of the layout the margin of the wider one once they are measured.
 */
public final class ButtonWidthAligner implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TextView anchor;
    public final MainLayout holder;

    public ButtonWidthAligner(TextView anchor, MainLayout holder) {
        this.anchor = anchor;
        this.holder = holder;
    }

    @Override
    public final void onGlobalLayout() {
        // The listener unregisters before doing anything, so the requestLayout() at the end cannot
        // trigger it again.
        anchor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        final MainLayout root = holder;
        final TextView btnSettings = root.settingButton;
        final TextView btnExport = root.exportButton;
        final int widthSettings = btnSettings.getMeasuredWidth();
        final int widthExport = btnExport.getMeasuredWidth();
        // When both widths are equal, the constraints are left unchanged.
        if (widthSettings != widthExport) {
            // Example: widths of 120 and 150 px with dpToPx(8) returning 16 give a margin of 166
            // px on each side.
            final int widthMatch = Math.max(widthSettings, widthExport) + DimenUtil.dpToPx(8F);
            final ConstraintSet constraint = new ConstraintSet();
            // Cloning starts from the current constraints of root, so only the anchor's left and
            // right connections and margins change.
            constraint.clone(root);
            constraint.connect(anchor.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
            constraint.connect(anchor.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
            constraint.setMargin(anchor.getId(), ConstraintSet.LEFT, widthMatch);
            constraint.setMargin(anchor.getId(), ConstraintSet.RIGHT, widthMatch);
            constraint.applyTo(root);
            root.setConstraintSet(null);
            root.requestLayout();
        }
    }
}
