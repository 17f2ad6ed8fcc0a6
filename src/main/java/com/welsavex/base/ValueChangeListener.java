package com.welsavex.base;

import android.widget.RadioGroup;

/**
 * Radio group listener of the style page: type 0 passes the checked button's index (its tag) to
 * the panel's alignment listener, type 1 to its text direction listener.
 */
public final class ValueChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final TextStylePanel panel;
    public final int type;

    public ValueChangeListener(TextStylePanel panel, int type) {
        this.panel = panel;
        this.type = type;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int index = (Integer) group.findViewById(checkedId).getTag();
        if (type == 0) {
            panel.listener.onChecked(index, true);
        } else {
            panel.secondaryListener.onItemAction(index);
        }
    }
}
