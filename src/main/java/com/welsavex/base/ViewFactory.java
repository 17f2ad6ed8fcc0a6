package com.welsavex.base;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.slider.Slider;

/**
 * Builds the recurring controls of the editor pages.
 */
public final class ViewFactory {
    /**
     * A bold section title.
     */
    public static TextLabel createLabel(Context context) {
        TextLabel label = new TextLabel(context);
        label.setTextSize(14);
        label.setTypeface(Typeface.DEFAULT_BOLD);
        return label;
    }

    /**
     * A row name or value, padded so it is easy to tap.
     */
    public static TextLabel createValueLabel(Context context) {
        TextLabel label = new TextLabel(context);
        label.setTextSize(13);
        label.setPadding(DimensionUtils.dp(8), DimensionUtils.dp(4), DimensionUtils.dp(8), DimensionUtils.dp(4));
        return label;
    }

    /**
     * The padded vertical column a scrolling page holds.
     */
    public static LinearLayout addColumn(ScrollView page) {
        LinearLayout column = new LinearLayout(page.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(DimensionUtils.dp(16), DimensionUtils.dp(8), DimensionUtils.dp(16), DimensionUtils.dp(16));
        page.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return column;
    }

    public static StyleRadioButton createRadioButton(Context context) {
        return new StyleRadioButton(context);
    }

    /**
     * A continuous slider from 0 to 1; callers widen the range where they need to.
     */
    public static Slider createSlider(Context context) {
        return new Slider(context);
    }

    /**
     * Asks for a text; OK hands the entered string to onDone.
     */
    public static void showInputDialog(Context context, CharSequence text, int inputType, Callback onDone) {
        EditText input = new EditText(context);
        input.setInputType(inputType);
        input.setText(text);
        new AlertDialog.Builder(context)
                .setView(input)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onDone.accept(input.getText().toString()))
                .show();
    }

    /**
     * Asks for a number and moves the slider to it, kept inside the slider's range and on its
     * steps. Input that is not a number changes nothing.
     */
    public static void editValue(Slider slider) {
        int decimal = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
        showInputDialog(slider.getContext(), TextImageHelper.formatFloat(slider.getValue()), decimal, text -> {
            try {
                float value = Float.parseFloat((String) text);
                if (slider.getStepSize() > 0) value = Math.round(value / slider.getStepSize()) * slider.getStepSize();
                slider.setValue(Math.max(slider.getValueFrom(), Math.min(slider.getValueTo(), value)));
            } catch (NumberFormatException ignored) {
            }
        });
    }
}
