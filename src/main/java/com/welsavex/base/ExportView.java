package com.welsavex.base;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.welsavex.texttoimage.activity.ExportActivity;
import com.welsavex.texttoimage.txt2img.R;

/**
 * The export screen: a bar with the back button and the image size, the preview, and the
 * wallpaper, save and share buttons, which stay disabled until the image is written.
 */
public final class ExportView extends LinearLayout {
    public final ImageButton backButton;
    public final TextView sizeText;
    public final ImageView preview;
    public final MaterialButton wallpaperButton;
    public final MaterialButton saveButton;
    public final MaterialButton shareButton;

    public ExportView(ExportActivity activity) {
        super(activity);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageButton(activity);
        backButton.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        backButton.setBackground(null);
        backButton.setContentDescription(activity.getString(R.string.back));
        bar.addView(backButton, DimenUtil.dpToPx(48.0F), DimenUtil.dpToPx(48.0F));
        sizeText = new TextView(activity);
        bar.addView(sizeText);
        addView(bar, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        preview = new ImageView(activity);
        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0F));
        LinearLayout actions = new LinearLayout(activity);
        wallpaperButton = addAction(actions, R.string.use_as_wallpaper);
        saveButton = addAction(actions, R.string.save);
        shareButton = addAction(actions, R.string.share);
        addView(actions, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setActionButtonEnabled(false);
    }

    /**
     * Each button is as wide as its label and the spare width is shared, so "Set as wallpaper"
     * stays on one line beside the shorter labels.
     */
    private MaterialButton addAction(LinearLayout actions, int textId) {
        MaterialButton button = new MaterialButton(getContext());
        button.setText(textId);
        actions.addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0F));
        return button;
    }

    public void setActionButtonEnabled(boolean enabled) {
        wallpaperButton.setEnabled(enabled);
        saveButton.setEnabled(enabled);
        shareButton.setEnabled(enabled);
    }

    public void setSizeText(String text) {
        sizeText.setText(text);
    }

    public void setPreview(Bitmap bitmap) {
        preview.setImageBitmap(bitmap);
    }
}
