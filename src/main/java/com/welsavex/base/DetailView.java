/*
 * Builds the detail screen in code, with no layout XML. A header sits at the top and a white bar
 * with three equal-width buttons (delete, copy, edit) is pinned to the bottom. A scroll view fills
 * the space between them and holds the converted text. The public final fields expose these views
 * so the activity can fill the text and attach click handlers.
 */
package com.welsavex.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.welsavex.texttoimage.activity.DetailActivity;
import com.welsavex.texttoimage.txt2img.R;

public final class DetailView extends ConstraintLayout {
    public final LinearLayout buttonBar;
    public final TextView convertText;
    public final MaterialButton copyButton;
    public final MaterialButton deleteButton;
    public final MaterialButton editButton;
    public final HeaderBar header;

    public DetailView(DetailActivity detailActivity) {
        super(detailActivity);
        setBackgroundColor(-1513240);
        HeaderBar headerView = new HeaderBar(detailActivity);
        this.header = headerView;
        // A generated id is needed because the scroll view's constraints refer to the header by
        // id.
        headerView.setId(View.generateViewId());
        // -1 and -2 are ViewGroup.LayoutParams MATCH_PARENT and WRAP_CONTENT.
        ConstraintParams headerParams = new ConstraintParams(-1, -2);
        addView(headerView, headerParams);
        // 56 dp is converted to pixels once and shared as the height of all three buttons.
        int buttonHeight = DimensionUtils.dpToPx(56.0f);

        LinearLayout buttonBar = new LinearLayout(detailActivity);
        this.buttonBar = buttonBar;
        buttonBar.setId(View.generateViewId());
        buttonBar.setBackgroundColor(-1);
        // Elevation 24 dp plus translationZ -8 dp gives an effective z of 16 dp.
        buttonBar.setElevation(DimensionUtils.dpToPx(24.0f));
        buttonBar.setTranslationZ(DimensionUtils.dpToPx(-8.0f));
        ConstraintParams barParams = new ConstraintParams(-1, -2);
        // 0 is ConstraintLayout's parent id, so the bar is pinned to the parent's bottom edge.
        barParams.bottomToBottom = 0;
        addView(buttonBar, barParams);

        MaterialButton deleteBtn = new MaterialButton(detailActivity, null, com.welsavex.texttoimage.txt2img.R.attr.borderlessButtonStyle);
        this.deleteButton = deleteBtn;
        deleteBtn.setId(View.generateViewId());
        deleteBtn.setText(com.welsavex.texttoimage.txt2img.R.string.vv_delete);
        deleteBtn.setTextColor(ContextCompat.getColor(detailActivity, com.welsavex.texttoimage.txt2img.R.color.deleteTextColor));
        // Width 0 with weight 1 on each of the three buttons splits the bar equally; a 1080 px bar
        // gives 360 px per button.
        LinearLayout.LayoutParams deleteParams = new LinearLayout.LayoutParams(0, buttonHeight);
        deleteParams.weight = 1.0f;
        buttonBar.addView(deleteBtn, deleteParams);

        MaterialButton copyBtn = new MaterialButton(detailActivity, null, com.welsavex.texttoimage.txt2img.R.attr.borderlessButtonStyle);
        this.copyButton = copyBtn;
        copyBtn.setId(View.generateViewId());
        copyBtn.setText(com.welsavex.texttoimage.txt2img.R.string.vv_copy);
        copyBtn.setTextColor(-1308622848);
        LinearLayout.LayoutParams copyParams = new LinearLayout.LayoutParams(0, buttonHeight);
        copyParams.weight = 1.0f;
        buttonBar.addView(copyBtn, copyParams);

        MaterialButton editBtn = new MaterialButton(detailActivity, null, com.welsavex.texttoimage.txt2img.R.attr.borderlessButtonStyle);
        this.editButton = editBtn;
        editBtn.setId(View.generateViewId());
        editBtn.setText(com.welsavex.texttoimage.txt2img.R.string.edit);
        editBtn.setTextColor(-16776961);
        LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(0, buttonHeight);
        editParams.weight = 1.0f;
        buttonBar.addView(editBtn, editParams);

        ScrollView scrollView = new ScrollView(detailActivity);
        scrollView.setId(com.welsavex.texttoimage.txt2img.R.id.content_sv);
        // Height 0 means match constraints: the scroll view stretches from the header's bottom to
        // the button bar's top.
        ConstraintParams scrollParams = new ConstraintParams(-1, 0);
        scrollParams.topToBottom = headerView.getId();
        scrollParams.bottomToTop = buttonBar.getId();
        addView(scrollView, scrollParams);

        TextView textView = new TextView(detailActivity);
        this.convertText = textView;
        textView.setId(com.welsavex.texttoimage.txt2img.R.id.convert_tv);
        textView.setPadding(DimensionUtils.dpToPx(16.0f), DimensionUtils.dpToPx(16.0f), DimensionUtils.dpToPx(16.0f), DimensionUtils.dpToPx(16.0f));
        textView.setTextSize(16.0f);
        textView.setTextColor(-16777216);
        // Line height is 1.1 times normal and letters are spaced 0.1 em apart.
        textView.setLineSpacing(0.0f, 1.1f);
        textView.setLetterSpacing(0.1f);
        // The text view wraps its height, so the scroll view scrolls once the text is taller than
        // the space between header and bar.
        scrollView.addView(textView, new FrameLayout.LayoutParams(-1, -2));
    }
}
