/*
 * Builds the advanced page as one scrolling column of three titled single-choice button groups,
 * then an action button 24dp below them. The constructor makes each group through addGroup, which
 * tags every button with its index and attaches a ToggleGroupListener carrying this page and a
 * type of 0, 1 or 2. The three setters only store listeners in fields. bind checks buttons from an
 * EditorState while those fields are cleared, then puts them back.
 */
package com.welsavex.base;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.welsavex.texttoimage.txt2img.R;

/**
 * The advanced page: three toggle groups (noise points, noise lines, text converter) whose
 * checked button's index goes to the first, second and third listener, and an action button.
 */
public final class ToggleOwner extends ScrollView {
    /**
     * These fields start null until a setter runs; within this class only bind reads them, and
     * only to set them aside.
     */
    public ToggleIndexListener firstGroupListener;
    public ToggleIndexListener secondGroupListener;
    public ToggleIndexListener thirdGroupListener;
    /**
     * bind looks up buttons in these groups by position, so the button order must stay the order
     * of the string arrays.
     */
    public final MaterialButtonToggleGroup pointGroup;
    public final MaterialButtonToggleGroup lineGroup;
    public final MaterialButtonToggleGroup converterGroup;
    /**
     * Public so that click handling can be attached from outside; this class sets none.
     */
    public final View actionButton;

    public ToggleOwner(Context context) {
        super(context);
        LinearLayout column = ViewFactory.addColumn(this);
        // Types 0, 1 and 2 pair the groups with the first, second and third listener. The point
        // and line groups read the same array, so they offer the same levels.
        pointGroup = addGroup(column, R.string.disturb_point, R.array.noise_levels, 0);
        lineGroup = addGroup(column, R.string.disturb_line, R.array.noise_levels, 1);
        converterGroup = addGroup(column, R.string.text_converter, R.array.text_converter_list, 2);
        MaterialButton action = new MaterialButton(context);
        action.setText(R.string.help);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = DimensionUtils.dp(24);
        column.addView(action, params);
        actionButton = action;
    }

    /**
     * A titled single-choice group; each button's tag is its index in the names array.
     */
    private MaterialButtonToggleGroup addGroup(LinearLayout column, int title, int names, int type) {
        Context context = getContext();
        TextLabel label = ViewFactory.createLabel(context);
        label.setText(title);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = DimensionUtils.dp(16);
        column.addView(label, params);
        MaterialButtonToggleGroup group = new MaterialButtonToggleGroup(context);
        // Single selection with selection required means a tap on the checked button does not
        // uncheck it. Once any button is checked, the group keeps exactly one checked; until bind
        // runs, none is.
        group.setSingleSelection(true);
        group.setSelectionRequired(true);
        String[] labels = getResources().getStringArray(names);
        for (int i = 0; i < labels.length; i++) {
            MaterialButton button = new MaterialButton(context, null, R.attr.materialButtonOutlinedStyle);
            // check() and the checked callback identify buttons by view id, so each button needs a
            // unique one. The tag carries the index that listeners receive: the third label gets
            // tag 2.
            button.setId(View.generateViewId());
            button.setTag(i);
            button.setText(labels[i]);
            button.setAllCaps(false);
            group.addView(button);
        }
        group.addOnButtonCheckedListener(new ToggleGroupListener(this, type));
        column.addView(group);
        return group;
    }

    public void setDisturbPointListener(ToggleIndexListener listener) {
        firstGroupListener = listener;
    }

    public void setDisturbLineListener(ToggleIndexListener listener) {
        secondGroupListener = listener;
    }

    public void setTextConverterListener(ToggleIndexListener listener) {
        thirdGroupListener = listener;
    }

    /**
     * Checks the buttons of the model's levels and converter with the listeners set aside, so
     * binding does not write the same values back or reload the text.
     */
    public void bind(EditorState model) {
        // The listeners are held in locals and the fields nulled before check(), because check()
        // reports through the group listener. Each model value is a button index: opacity 1 checks
        // the second point button. A value past the last button makes getChildAt return null, and
        // getId then throws.
        ToggleIndexListener first = firstGroupListener, second = secondGroupListener, third = thirdGroupListener;
        firstGroupListener = secondGroupListener = thirdGroupListener = null;
        pointGroup.check(pointGroup.getChildAt(model.opacity).getId());
        lineGroup.check(lineGroup.getChildAt(model.blurRadius).getId());
        converterGroup.check(converterGroup.getChildAt(model.alignment).getId());
        firstGroupListener = first;
        secondGroupListener = second;
        thirdGroupListener = third;
    }
}
