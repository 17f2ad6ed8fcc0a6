/*
 * Builds the main editing screen in code as a ConstraintLayout. A pager is pinned to the bottom
 * with a tab strip directly above it, settings and export buttons sit in the top corners, and a
 * size label sits above the tabs. A scroll view holding the PreviewText editor fills the space
 * between the buttons and the label. Setters restyle the editor's text, gravity, gradient,
 * padding, typeface and colors, and animate color changes over 300 ms. Running animators are
 * cancelled on detach, and a crown label is created only when first needed.
 */
package com.welsavex.base;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.welsavex.texttoimage.activity.MainActivity;
import com.welsavex.texttoimage.txt2img.R;

public final class MainLayout extends ConstraintLayout {
    public final TabLayout tabLayout;
    public final MaterialButton settingButton;
    public final MaterialButton exportButton;
    public final ScrollView scrollView;
    public final TextView sizeLabel;
    public final PreviewText editor;
    /**
     * Null means no solid color is known, either initially or after a drawable background. The
     * next color is then applied without animating.
     */
    public Integer lastBgColor;
    /**
     * Both animators are kept so a newer change or detaching can cancel them mid-run.
     */
    public ValueAnimator bgColorAnimator;
    public ValueAnimator textColorAnimator;
    public TextView crownTextView;
    public final ViewPager2 viewPager;
    /**
     * Last requested text color, starting at 0. The first setTextColor with a nonzero color and no
     * shader therefore animates up from fully transparent.
     */
    public int textColor;

    public MainLayout(MainActivity activity) {
        super(activity);

        setId(R.id.main_view);

        // Taller pager area on tall screens
        int screenHeight;
        WindowManager windowManager = (WindowManager) App.getContext().getSystemService(Context.WINDOW_SERVICE);
        // When no WindowManager is available, -1 falls below the threshold and selects the 200 dp
        // height.
        if (windowManager == null) {
            screenHeight = -1;
        } else {
            Point point = new Point();
            windowManager.getDefaultDisplay().getSize(point);
            screenHeight = point.y;
        }
        // getSize reports pixels, so the threshold is 1280 raw pixels. For example, a 1920 px tall
        // display gets 240 dp and a 1280 px one gets 200 dp.
        int viewPagerHeight = DisplayUtil.dpToPx(screenHeight > 1280 ? 240.0F : 200.0F);

        viewPager = new ViewPager2(activity);
        viewPager.setId(R.id.view_pager);
        viewPager.setBackgroundColor(0xFFFFFFFF);
        LayoutParams viewPagerLp =
                new LayoutParams(LayoutParams.MATCH_PARENT, viewPagerHeight);
        viewPagerLp.bottomToBottom = LayoutParams.PARENT_ID;
        addView(viewPager, viewPagerLp);

        tabLayout =
                (TabLayout)
                        LayoutInflater.from(activity).inflate(R.layout.tab_layout, MainLayout.this, false);
        tabLayout.setId(R.id.tab_layout);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // With no indicator, the selected tab is told apart only by black text versus 0xFF444444.
        tabLayout.setSelectedTabIndicator(null);
        tabLayout.setTabTextColors(0xFF444444, Color.BLACK);

        LayoutParams tabLayoutLp =
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tabLayoutLp.bottomToBottom = LayoutParams.PARENT_ID;
        // A bottom margin equal to the pager height stacks the tabs directly above the pager.
        tabLayoutLp.bottomMargin = viewPagerHeight;
        addView(tabLayout, tabLayoutLp);

        // Both the TextView minimum and the View minimum are set to 50 dp, because each acts as a
        // separate floor on measured width.
        int minWidth = DisplayUtil.dpToPx(50.0F);
        settingButton =
                new MaterialButton(
                        activity, null, R.attr.borderlessButtonStyle);
        // Generated IDs let the constraints below refer to these views.
        settingButton.setId(View.generateViewId());
        settingButton.setText(R.string.setting);
        settingButton.setMinWidth(minWidth);
        settingButton.setMinimumWidth(minWidth);
        LayoutParams settingButtonLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        settingButtonLp.leftToLeft = LayoutParams.PARENT_ID;
        settingButtonLp.topToTop = LayoutParams.PARENT_ID;
        settingButtonLp.leftMargin = DisplayUtil.dpToPx(4.0F);
        addView(settingButton, settingButtonLp);

        exportButton =
                new MaterialButton(
                        activity, null, R.attr.borderlessButtonStyle);
        exportButton.setId(View.generateViewId());
        exportButton.setText(R.string.export);
        exportButton.setMinWidth(minWidth);
        exportButton.setMinimumWidth(minWidth);
        LayoutParams exportButtonLp =
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        exportButtonLp.topToTop = LayoutParams.PARENT_ID;
        exportButtonLp.rightToRight = LayoutParams.PARENT_ID;
        exportButtonLp.rightMargin = DisplayUtil.dpToPx(4.0F);
        addView(exportButton, exportButtonLp);

        sizeLabel = new TextView(activity);
        sizeLabel.setId(View.generateViewId());
        sizeLabel.setTextColor(Color.WHITE);
        sizeLabel.setBackgroundResource(R.drawable.bg_canvas_size);
        sizeLabel.setPadding(
                DisplayUtil.dpToPx(4.0F),
                DisplayUtil.dpToPx(2.0F),
                DisplayUtil.dpToPx(4.0F),
                DisplayUtil.dpToPx(2.0F));
        sizeLabel.setTextSize(12.0F);
        LayoutParams textViewLp =
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textViewLp.leftToLeft = LayoutParams.PARENT_ID;
        textViewLp.rightToRight = LayoutParams.PARENT_ID;
        textViewLp.bottomToTop = tabLayout.getId();
        textViewLp.bottomMargin = DisplayUtil.dpToPx(24.0F);
        // The label is centered horizontally, 24 dp above the tab strip.
        addView(sizeLabel, textViewLp);
        sizeLabel
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(new ButtonWidthAligner(sizeLabel, this));

        scrollView = new ScrollView(activity);
        scrollView.setId(View.generateViewId());
        // fillViewport stretches the editor to at least the scroll view's height, so a tap
        // anywhere in the box reaches it.
        scrollView.setFillViewport(true);
        scrollView.setElevation(DisplayUtil.dpToPx(4.0F));
        scrollView.setBackgroundColor(0xFFFFFFFF);
        LayoutParams scrollViewLp =
                new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        scrollViewLp.topToBottom = settingButton.getId();
        scrollViewLp.bottomToTop = sizeLabel.getId();
        scrollViewLp.leftMargin = DisplayUtil.dpToPx(16.0F);
        scrollViewLp.topMargin = DisplayUtil.dpToPx(16.0F);
        scrollViewLp.rightMargin = DisplayUtil.dpToPx(16.0F);
        scrollViewLp.bottomMargin = DisplayUtil.dpToPx(8.0F);
        addView(scrollView, scrollViewLp);

        editor = new PreviewText(activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Api23Helper.apply(editor);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Api26Helper.apply(editor);
        }
        editor.setId(View.generateViewId());
        editor.setHint(R.string.tap_to_start_writing);
        editor.setElevation(DisplayUtil.dpToPx(4.0F));
        TypedValue typedValue = new TypedValue();
        // Passing true resolves the theme attribute through references down to a drawable resource
        // id, giving the editor the theme's touch feedback.
        activity.getTheme()
                .resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        editor.setBackgroundResource(typedValue.resourceId);
        // -1 is MATCH_PARENT in both directions.
        scrollView.addView(editor, new FrameLayout.LayoutParams(-1, -1));
    }

    /**
     * The first call creates the label, centers it along the top edge and adds it. Later calls
     * return the same view.
     */
    public TextView getCrownTv() {
        if (crownTextView != null) {
            return crownTextView;
        } else {
            crownTextView = new TextView(getContext());
            crownTextView.setId(View.generateViewId());
            crownTextView.setTextSize(24.0F);
            crownTextView.setTextColor(Color.BLACK);
            LayoutParams layoutParams =
                    new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.leftToLeft = LayoutParams.PARENT_ID;
            layoutParams.rightToRight = LayoutParams.PARENT_ID;
            layoutParams.topToTop = LayoutParams.PARENT_ID;
            addView(crownTextView, layoutParams);
            return crownTextView;
        }
    }

    public final void setEditorText(String str, int align) {
        editor.setText(str);
        // Non-empty text uses the caller's gravity. Null or empty text falls through.
        if (str != null && str.length() != 0) {
            editor.setGravity(align);
            return;
        }
        // Empty text: center the hint
        editor.setGravity(Gravity.CENTER);
    }

    public final void setEditorShader(int[] gradientColors, int angle, boolean needAnimation) {
        // Colors and angle are stored on the editor even when the paint is left untouched.
        editor.gradientColors = gradientColors;
        editor.gradientPosition = angle;
        // Without needAnimation the stored values are not applied to the paint here.
        if (!needAnimation) {
            return;
        }
        if (gradientColors == null) {
            editor.getPaint().setShader(null);
        } else {
            Shader gradientShader =
                    TextImageHelper.createGradientShader(editor.getWidth(), gradientColors, angle);
            editor.getPaint().setShader(gradientShader);
        }
        editor.invalidate();
    }

    @Override
    public final void onDetachedFromWindow() {
        // Cancelling stops animators from updating views after this layout leaves the window.
        if (bgColorAnimator != null) {
            bgColorAnimator.cancel();
            bgColorAnimator = null;
        }
        if (textColorAnimator != null) {
            textColorAnimator.cancel();
            textColorAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    public void setBorderStyle(Padding padding) {
        // The editor is re-padded only when at least one side differs, which avoids needless
        // relayout.
        if (padding.left != editor.getPaddingLeft()
                || padding.top != editor.getPaddingTop()
                || padding.right != editor.getPaddingRight()
                || padding.bottom != editor.getPaddingBottom()) {
            editor.setPadding(padding.left, padding.top, padding.right, padding.bottom);
            invalidate();
        }
    }

    public void setTextColor(int targetColor) {
        // Captured before the shader is cleared, so the branch below knows a gradient was showing.
        boolean hasShader = editor.getPaint().getShader() != null;
        // A gradient shader overrides the text color, so drop it first
        if (hasShader) {
            // needAnimation true forces the shader off the paint immediately.
            setEditorShader(null, 0, true);
        }
        // This early return comes after the shader is cleared, so requesting the current color
        // still removes a gradient.
        if (textColor == targetColor) {
            return;
        }
        if (textColorAnimator != null) {
            textColorAnimator.cancel();
            textColorAnimator = null;
        }
        if (hasShader) {
            // Coming from a gradient, the text and hint take the new color at once without
            // animating.
            editor.setHintTextColor(targetColor);
            editor.setTextColor(targetColor);
        } else {
            textColorAnimator = ValueAnimator.ofInt(textColor, targetColor);
            textColorAnimator.addUpdateListener(new ColorAnimatorListener(2, this));
            textColorAnimator.setDuration(300);
            // ArgbEvaluator interpolates each channel separately. Plain integer interpolation of
            // packed ARGB values would pass through unrelated colors.
            textColorAnimator.setEvaluator(new ArgbEvaluator());
            textColorAnimator.start();
        }
        // Recorded even while the animation is still running, so the next call compares against
        // the target.
        textColor = targetColor;
    }

    public void setTextViewBgColor(int targetColor) {
        if (lastBgColor == null) {
            scrollView.setBackgroundColor(targetColor);
        } else if (lastBgColor != targetColor) {
            if (bgColorAnimator != null) {
                bgColorAnimator.cancel();
                bgColorAnimator = null;
            }
            bgColorAnimator = ValueAnimator.ofInt(lastBgColor, targetColor);
            bgColorAnimator.addUpdateListener(new ColorAnimatorListener(1, scrollView));
            bgColorAnimator.setDuration(300);
            bgColorAnimator.setEvaluator(new ArgbEvaluator());
            bgColorAnimator.start();
        }
        // Recorded even when unchanged, which makes it the start color of the next animation.
        lastBgColor = targetColor;
    }

    public void setTextViewBgDrawable(Drawable drawable) {
        scrollView.setBackground(drawable);
        // Clearing the color makes the next setTextViewBgColor apply directly instead of animating
        // from a stale color.
        lastBgColor = null;
        if (bgColorAnimator != null) {
            bgColorAnimator.cancel();
            bgColorAnimator = null;
        }
    }

    public void setTypefaceStyle(int typeface) {
        // Typeface.create keeps the current family and applies the given style constant, such as
        // Typeface.BOLD.
        editor.setTypeface(Typeface.create(editor.getTypeface(), typeface));
    }

    /**
     * The text goes into the crown label, creating it on first use.
     */
    public void setUserRoleLogo(String logo) {
        getCrownTv().setText(logo);
    }
}
