package com.welsavex.base;

import android.content.Context;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * A radio button drawn as a chip: no button mark, a rounded background that shows the checked
 * state.
 */
public class StyleRadioButton extends AppCompatRadioButton {
    public StyleRadioButton(Context context) {
        super(context);
        setButtonDrawable(null);
        setBackgroundResource(com.welsavex.texttoimage.txt2img.R.drawable.bg_style_radio);
        setPadding(DimensionUtils.dp(14), DimensionUtils.dp(6), DimensionUtils.dp(14), DimensionUtils.dp(6));
    }
}
