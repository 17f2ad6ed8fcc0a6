/*
 * Stacks a ColorPickerView, a hex field that starts hidden and an OK button in a vertical layout,
 * and keeps the picker and the field in step. When showHex is set, picker changes rewrite the hex
 * text, and a complete hex entry moves the picker. The colour reaches listener only when OK is
 * pressed, which also closes the dialog.
 */
package com.welsavex.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A colour picker: HSV and alpha sliders and a hex field that follow each other. OK hands the
 * colour to listener.
 */
public final class ColorPickerDialog extends Dialog implements ColorPickListener, TextWatcher, View.OnClickListener {
    public final LinearLayout content;
    public final ColorPickerView pickerView;
    public final EditText hexEdit;
    public final Button okButton;
    /**
     * Only controls whether picker changes rewrite the hex text; it does not change the field's
     * visibility.
     */
    public boolean showHex;
    public ColorPickListener listener;

    public ColorPickerDialog(Context context) {
        super(context);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = DimenUtil.dpToPx(16f);
        content.setPadding(padding, padding, padding, padding);
        pickerView = new ColorPickerView(context);
        // The dialog listens to the picker, so colour changes arrive in onColorPicked.
        pickerView.listener = this;
        content.addView(pickerView);
        hexEdit = new EditText(context);
        hexEdit.setSingleLine(true);
        hexEdit.setVisibility(View.GONE);
        // Typed hex text comes back through afterTextChanged.
        hexEdit.addTextChangedListener(this);
        content.addView(hexEdit);
        okButton = new Button(context);
        okButton.setText(android.R.string.ok);
        okButton.setOnClickListener(this);
        content.addView(okButton);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here, not in the constructor, so window features can still be requested.
        setContentView(content);
    }

    public final void setInitialColor(int color) {
        pickerView.setColor(color);
    }

    /**
     * Eight hex digits with the alpha slider, six without.
     */
    public final void updateHexLength() {
        // Reads the alpha slider's visibility at the time of the call, so it must be called again
        // after that changes.
        boolean alpha = pickerView.alpha.getVisibility() == View.VISIBLE;
        hexEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(alpha ? 8 : 6)});
    }

    public final void updateHexValue(int color) {
        boolean alpha = pickerView.alpha.getVisibility() == View.VISIBLE;
        // Without alpha the top byte is masked off: 0x80FF0000 shows as FF0000, and with alpha it
        // shows as 80FF0000.
        hexEdit.setText(alpha ? String.format("%08X", color) : String.format("%06X", color & 0xFFFFFF));
    }

    @Override
    public final void onColorPicked(int color) {
        if (showHex) {
            updateHexValue(color);
        }
    }

    @Override
    public final void afterTextChanged(Editable text) {
        // A complete hex value moves the sliders; anything else is left until it is complete.
        if (text.length() == 6 || text.length() == 8) {
            try {
                int color = Color.parseColor("#" + text);
                // Six digits are forced opaque, so "00FF00" becomes 0xFF00FF00; "8000FF00" keeps
                // its alpha of 0x80.
                if (text.length() == 6) {
                    color |= 0xFF000000;
                }
                // Only a different colour is pushed to the picker, so writing back the same value
                // leaves it as it is.
                if (color != pickerView.getColor()) {
                    pickerView.setColor(color);
                }
            } catch (IllegalArgumentException e) {
                // Not a hex value yet.
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public final void onClick(View view) {
        // With no listener, OK just closes the dialog.
        if (listener != null) {
            listener.onColorPicked(pickerView.getColor());
        }
        dismiss();
    }
}
