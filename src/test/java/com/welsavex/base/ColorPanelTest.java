/*
 * Drives the colour page of a live MainActivity. setUp finds the StyleBar inside the view pager,
 * and tapCell turns a palette index into a touch at that cell's centre. After each pick the tests
 * check the TextStyle fields, the editor's paint and the palettes' selection index, where -1 means
 * no cell is marked. tapCell is static so that other page tests can reuse it.
 */
package com.welsavex.base;

import static com.welsavex.base.TextStylePanelTest.find;
import static com.welsavex.base.TextStylePanelTest.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.MotionEvent;

import com.welsavex.texttoimage.activity.MainActivity;
import com.welsavex.texttoimage.txt2img.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The colour page (text colours, gradients, background colours, textures), driven through its
 * own views on the running editor.
 */
@RunWith(RobolectricTestRunner.class)
public class ColorPanelTest {
    private MainActivity activity;
    private StyleBar page;

    @Before
    public void setUp() {
        MainActivity.resumePending = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        page = find(activity.mainView.viewPager, StyleBar.class);
    }

    /**
     * Cells form a grid of spanCount columns with a stride of cellSize plus cellSpacing. With
     * spanCount 5, cellSize 40, spacing 8 and no padding, index 7 is column 2, row 1, so the tap
     * lands at x = 2·48+20 = 116 and y = 48+20 = 68.
     */
    static void tapCell(PaletteView palette, int index) {
        int step = palette.cellSize + palette.cellSpacing;
        float x = palette.getPaddingLeft() + (index % palette.spanCount) * step + palette.cellSize / 2f;
        float y = palette.getPaddingTop() + (index / palette.spanCount) * step + palette.cellSize / 2f;
        // Only ACTION_UP is sent, so the test relies on the palette picking from the up event
        // alone; idle() then runs whatever the pick scheduled.
        palette.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private int color(java.util.List list, int index) {
        return ((ColorEntry) list.get(index)).color;
    }

    /** Each pick on the page changes the style, the editor and the page's selection marks. */
    @Test
    public void picksChangeStyleEditorAndMarks() {
        EditorState model = activity.model;
        PreviewText editor = activity.mainView.editor;
        tapCell(page.foreGallery, 3);
        assertEquals(color(model.styleList, 3), activity.style.textColor);
        assertEquals(color(model.styleList, 3), editor.getCurrentTextColor());
        assertEquals(3, page.foreGallery.selection);

        tapCell(page.gradientGallery, 0);
        assertArrayEquals(((GradientItem) model.gradientList.get(0)).colors, activity.style.gradientColors);
        assertNotNull(editor.getPaint().getShader());
        assertEquals(0, page.gradientGallery.selection);
        // Picking a gradient unmarks the plain text colour palette.
        assertEquals(-1, page.foreGallery.selection);

        tapCell(page.foreImageGallery, 5);
        assertEquals(color(model.classicColors, 5), activity.style.backgroundColor);
        assertEquals(5, page.foreImageGallery.selection);

        ColorItem texture = (ColorItem) model.textureList.get(1);
        // Textures sit in a RecyclerView rather than a palette, so the row's view is clicked
        // directly and its selected state is checked.
        page.backgroundList.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals(texture.drawableRes, activity.style.backgroundResId);
        assertEquals(-1, page.foreImageGallery.selection);
        assertTrue(page.backgroundList.findViewHolderForAdapterPosition(1).itemView.isSelected());

        page.foreOptionButton.performClick();
        ColorPickerDialog picker = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        // The eight hex digits become the colour int as written, so FF0000FF must give 0xFF0000FF,
        // and a custom colour leaves no palette cell marked.
        picker.hexEdit.setText("FF0000FF");
        picker.okButton.performClick();
        idle();
        assertEquals(0xFF0000FF, activity.style.textColor);
        assertEquals(-1, page.foreGallery.selection);
    }

    /** A second tap on the chosen background colour turns smart text colour back on. */
    @Test
    public void retapOfBackgroundTurnsSmartTextColorOn() {
        tapCell(page.foreGallery, 3);
        // Choosing a fixed text colour turns smart text colour off, so the following background
        // pick keeps that colour.
        assertFalse(activity.model.advancedEnabled);
        tapCell(page.foreImageGallery, 4);
        int red = color(activity.model.styleList, 3);
        assertEquals(red, activity.style.textColor);

        // Tapping the already selected background again turns the mode back on, sets the text
        // colour from the background and shows a toast.
        tapCell(page.foreImageGallery, 4);
        assertTrue(activity.model.advancedEnabled);
        assertEquals(Color.WHITE, activity.style.textColor);
        assertEquals(activity.getString(R.string.enter_smart_text_color_mode), ShadowToast.getTextOfLatestToast());
        tapCell(page.foreImageGallery, 1);
        assertEquals(Color.BLACK, activity.style.textColor);
    }

    /** Every tap on a gradient turns it 45 degrees; the editor's angle follows the orientation. */
    @Test
    public void gradientAngleFollowsOrientation() {
        GradientItem gradient = (GradientItem) activity.model.gradientList.get(2);
        tapCell(page.gradientGallery, 2);
        // Each tap advances orientationIndex by one, and the asserted angles fit 90 plus 45 per
        // step: index 1 gives 135 and index 2 gives 180.
        assertEquals(1, gradient.orientationIndex);
        assertEquals(135, activity.style.gradientAngle);
        tapCell(page.gradientGallery, 2);
        assertEquals(180, activity.style.gradientAngle);
        gradient.reversed = true;
        tapCell(page.gradientGallery, 2);
        // With reversed set, the third tap reads the reversed table; the modulo wraps the sum, so
        // an ordinal of 6 would give 360 % 360 = 0.
        assertEquals((90 + GradientItem.REVERSED_ORIENTATIONS[3].ordinal() * 45) % 360, activity.style.gradientAngle);
    }
}
