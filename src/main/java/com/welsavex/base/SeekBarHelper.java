/*
 * Extends ProgressBarHelper for an AppCompatSeekBar. It reads the seek bar's styled attributes and
 * sets the thumb from index 0. It keeps the drawable from index 1 in thumbDrawable together with
 * an optional tint list (index 2) and tint mode (index 3), and draws that drawable at each step of
 * the bar. updateThumbTint and drawTickMarks do nothing while thumbDrawable is null, which holds
 * until loadFromAttributes finds a drawable at index 1.
 */
package com.welsavex.base;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.welsavex.texttoimage.txt2img.R;

public final class SeekBarHelper extends ProgressBarHelper {
    public final AppCompatSeekBar seekBar;
    /**
     * Drawn once per step by drawTickMarks; its callback points at the seek bar so it can request
     * redraws.
     */
    public Drawable thumbDrawable;

    public ColorStateList tintList = null;
    public PorterDuff.Mode tintMode = null;
    /**
     * These flags record that the attribute was present, so a tint is applied only when one was
     * given.
     */
    public boolean hasTintList = false;
    public boolean hasTintMode = false;

    public SeekBarHelper(AppCompatSeekBar view) {
        super(view);
        seekBar = view;
    }

    @Override
    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // The parent reads the progress bar attributes before the seek bar's own are read.
        super.loadFromAttributes(attrs, R.attr.seekBarStyle);
        AppCompatSeekBar c = seekBar;
        Context context = c.getContext();

        int[] styleable = R.styleable.AppCompatSeekBar;
        TintTypedArray array = TintTypedArray.obtainStyledAttributes(context, attrs, styleable, R.attr.seekBarStyle, 0);

        TypedArray typedArray = array.getWrappedTypeArray();
        ViewCompat.saveAttributeDataForStyleable(c, c.getContext(), styleable, attrs, typedArray, R.attr.seekBarStyle, 0);

        // The thumb is replaced only when the attribute is set; otherwise the default thumb stays.
        Drawable drawable = array.getDrawableIfKnown(0);
        if (drawable != null) {
            c.setThumb(drawable);
        }
        drawable = array.getDrawable(1);
        Drawable previousThumb = this.thumbDrawable;

        // Detaching the old drawable stops it from invalidating the seek bar after it is replaced.
        if (previousThumb != null) {
            previousThumb.setCallback(null);
        }
        this.thumbDrawable = drawable;

        if (drawable != null) {
            drawable.setCallback(c);
            // Layout direction and drawable state are copied from the seek bar so the new drawable
            // matches it from the first draw.
            DrawableCompat.setLayoutDirection(drawable, c.getLayoutDirection());
            if (drawable.isStateful()) {
                drawable.setState(c.getDrawableState());
            }
            // The tint at this point uses the fields as they stood before; the call after recycle
            // applies the values read below.
            updateThumbTint();
        }
        c.invalidate();
        if (typedArray.hasValue(3)) {
            // An unrecognised mode keeps the previous tintMode, since that is passed as the
            // fallback.
            tintMode = DrawableUtils.parseTintMode(typedArray.getInt(3, -1), tintMode);
            hasTintMode = true;
        }
        if (typedArray.hasValue(2)) {
            tintList = array.getColorStateList(2);
            hasTintList = true;
        }
        // The TintTypedArray must be recycled after its last read.
        array.recycle();
        updateThumbTint();
    }

    public final void updateThumbTint() {
        Drawable thumbDrawable = this.thumbDrawable;
        if ((thumbDrawable != null) && (this.hasTintList || this.hasTintMode)) {
            // mutate stops the tint from reaching other drawables that share the same constant
            // state, and wrap makes tinting work on older API levels.
            Drawable drawable = thumbDrawable.mutate();
            this.thumbDrawable = drawable;
            drawable = DrawableCompat.wrap(drawable);
            this.thumbDrawable = drawable;
            if (this.hasTintList) {
                drawable.setTintList(this.tintList);
            }
            if (this.hasTintMode) {
                this.thumbDrawable.setTintMode(this.tintMode);
            }
            // State is reapplied so a state-dependent tint shows the right colour at once.
            if (this.thumbDrawable.isStateful()) {
                thumbDrawable = this.thumbDrawable;
                thumbDrawable.setState(this.seekBar.getDrawableState());
            }
        }
    }

    public final void drawTickMarks(Canvas aCanvas) {
        Drawable drawable = this.thumbDrawable;
        if (drawable != null) {
            AppCompatSeekBar c = this.seekBar;
            // A negative intrinsic size falls back to a half-size of 1, giving a 2 px mark in that
            // direction.
            int halfHeight = 1;
            int max = c.getMax();
            // With max 1 or lower, nothing is drawn.
            if (max > 1) {
                int intrinsicWidth = this.thumbDrawable.getIntrinsicWidth();
                int intrinsicHeight = this.thumbDrawable.getIntrinsicHeight();
                int halfWidth;
                if (intrinsicWidth >= 0) {
                    halfWidth = intrinsicWidth / 2;
                } else {
                    halfWidth = 1;
                }

                if (intrinsicHeight >= 0) {
                    halfHeight = intrinsicHeight / 2;
                }
                // Bounds are centred on the origin so each draw is centred on the current
                // translated point.
                drawable.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
                // For example, width 500, padding 25 on each side and max 10 give 45 px between
                // marks, and the loop draws 11 of them from the left padding to the right end of
                // the track.
                float spacing = (float) (c.getWidth() - c.getPaddingLeft() - c.getPaddingRight()) / max;
                int saveCount = aCanvas.save();
                // Drawing starts at the left edge of the track, halfway down the view.
                aCanvas.translate((float) c.getPaddingLeft(), (float) (c.getHeight() / 2));

                int i = 0;
                while (i <= max) {
                    drawable.draw(aCanvas);
                    aCanvas.translate(spacing, 0.0F);
                    i++;
                }
                // Restoring the saved count undoes all the translations for later drawing.
                aCanvas.restoreToCount(saveCount);
            }
        }
    }
}
