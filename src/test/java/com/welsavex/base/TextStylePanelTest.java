package com.welsavex.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welsavex.texttoimage.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The style page, driven through its own views on the running editor.
 */
@RunWith(RobolectricTestRunner.class)
public class TextStylePanelTest {
    private MainActivity activity;
    private TextStylePanel panel;

    @Before
    public void setUp() {
        MainActivity.resumePending = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.mainView.viewPager.setCurrentItem(1, false);
        idle();
        panel = find(activity.mainView.viewPager, TextStylePanel.class);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps row position of a horizontal list, scrolling it into view first. */
    static void clickRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Sliders, toggles and the border list change the style, the editor and the value labels at once. */
    @Test
    public void controlsChangeStyleAndEditor() {
        TextStyle style = activity.style;
        PreviewText editor = activity.mainView.editor;
        panel.textSizeSlider.setValue(40f);
        assertEquals(40f, style.textSize, 0f);
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40f, editor.getResources().getDisplayMetrics());
        assertEquals(px, editor.getTextSize(), 0.01f);
        assertEquals("40", panel.textSizeValue.getText().toString());

        panel.letterSpacingSlider.setValue(0.25f);
        assertEquals(0.25f, style.letterSpacing, 0f);
        assertEquals(0.25f, editor.getLetterSpacing(), 0f);
        assertEquals("0.25", panel.letterSpacingValue.getText().toString());

        panel.lineSpacingSlider.setValue(12f);
        assertEquals(12f, style.lineSpacing, 0f);
        assertEquals(style.lineSpacingExtra(), editor.getLineSpacingExtra(), 0.01f);
        assertEquals("12", panel.lineSpacingValue.getText().toString());

        panel.boldButton.performClick();
        assertEquals(1, style.typefaceStyle & 1);
        assertEquals(Typeface.BOLD, editor.getTypeface().getStyle());
        panel.strikethroughButton.performClick();
        assertTrue((style.paintFlags & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertTrue((editor.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        panel.underlineButton.performClick();
        assertTrue(style.underline);

        clickRow(panel.borderList, 3);
        assertEquals(3, style.borderStyle);
        assertEquals(BorderStyles.ALL[3].top, editor.getPaddingTop());
        assertTrue(panel.borderList.findViewHolderForAdapterPosition(3).itemView.isSelected());
    }

    /** Each alignment button sets the style's alignment and the editor's horizontal gravity. */
    @Test
    public void alignmentSetsGravity() {
        RadioGroup group = panel.horizontalAlignGroup;
        int[] gravities = {Gravity.START, Gravity.CENTER_HORIZONTAL, Gravity.END};
        for (int i : new int[]{2, 0, 1}) {
            group.getChildAt(i).performClick();
            assertEquals(i, activity.style.horizontalAlign);
            assertEquals(gravities[i], activity.mainView.editor.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        }
    }

    /** In Chinese the page offers the text direction: a pick sets the style, and the size label names it at once. */
    @Test
    @Config(qualifiers = "zh-rCN")
    public void directionPickSetsStyleAndSizeLabel() {
        panel.textDirectionGroup.getChildAt(1).performClick();
        assertEquals(1, activity.style.textDirection);
        String direction = activity.getString(TextStyle.nameResIds[1]);
        assertTrue(activity.mainView.sizeLabel.getText().toString().endsWith(" - " + direction));
    }

    /** A free font is applied; a locked one opens the pro offer and leaves the font as it was, until pro is unlocked. */
    @Test
    public void lockedFontOpensProOfferInstead() {
        FontItem anton = (FontItem) activity.model.fontList.get(1);
        clickRow(panel.fontList, 1);
        assertSame(anton, activity.style.font);
        assertSame(anton.getTypeface(), activity.mainView.editor.getTypeface());

        FontItem locked = (FontItem) activity.model.fontList.get(3);
        assertTrue(locked.lockable);
        clickRow(panel.fontList, 3);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("PDialog"));
        assertSame(anton, activity.style.font);

        // Unlocking pro refreshes the page: the same font is applied now.
        activity.setProUnlocked(true);
        idle();
        clickRow(panel.fontList, 3);
        assertSame(locked, activity.style.font);
    }

    /** The advanced page: noise levels set the noise the editor draws, a converter mode converts the text. */
    @Test
    public void advancedPageSetsNoiseAndConvertsText() throws InterruptedException {
        activity.mainView.viewPager.setCurrentItem(3, false);
        idle();
        ToggleOwner page = find(activity.mainView.viewPager, ToggleOwner.class);
        page.pointGroup.getChildAt(2).performClick();
        assertEquals(2, activity.model.opacity);
        assertTrue(activity.style.noiseConfig.shadowEnabled);
        assertEquals(EditorState.SHADOW_RADII[2], activity.style.noiseConfig.shadowDy, 0f);
        page.lineGroup.getChildAt(3).performClick();
        assertTrue(activity.style.noiseConfig.underline);
        assertEquals(EditorState.SHADOW_OFFSETS[3], activity.style.noiseConfig.alpha, 0f);

        // The conversion runs in the background; the first use of the converter loads its data.
        activity.model.customCanvasSpec = "简体字";
        page.converterGroup.getChildAt(1).performClick();
        assertEquals(1, activity.style.textFlags);
        for (int i = 0; i < 300 && !"簡體字".equals(activity.mainView.editor.getText().toString()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("簡體字", activity.mainView.editor.getText().toString());
    }
}
