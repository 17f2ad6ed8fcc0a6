package com.welsavex.base;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsavex.texttoimage.txt2img.R;

/**
 * A font chip: the font's name and, for pro fonts, a lock. The checked chip is highlighted.
 */
public final class FontOptionView extends LinearLayout {
    public final TextView nameView;
    public final ImageView lockView;

    public FontOptionView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.drawable.bg_option_item);
        setPadding(DimensionUtils.dp(12), DimensionUtils.dp(6), DimensionUtils.dp(12), DimensionUtils.dp(6));
        nameView = new TextView(context);
        nameView.setTextSize(16);
        addView(nameView);
        lockView = new ImageView(context);
        // The gap keeps the badge off the end of the name (italic and bold names reach past it).
        LayoutParams lockParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lockParams.leftMargin = DimensionUtils.dp(6);
        addView(lockView, lockParams);
    }

    public void setChecked(boolean checked) {
        setSelected(checked);
    }
}
