/*
 * Drives the watermark page, page 2 of a live MainActivity. Slider, palette and rename-dialog
 * changes must reach activity.style.watermark and the page's labels, and reset must restore alpha
 * 80 and spacing 40 while keeping the text.
 */
package com.welsavex.base;

import static com.welsavex.base.ColorPanelTest.tapCell;
import static com.welsavex.base.TextStylePanelTest.find;
import static com.welsavex.base.TextStylePanelTest.idle;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.welsavex.texttoimage.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The watermark page, driven through its own views on the running editor.
 */
@RunWith(RobolectricTestRunner.class)
public class WatermarkPanelTest {

    /** Sliders, colours and the text change the watermark and the labels; reset keeps only the text. */
    @Test
    public void controlsChangeWatermarkAndResetRestoresIt() {
        MainActivity.resumePending = null;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.mainView.viewPager.setCurrentItem(2, false);
        idle();
        WatermarkPanel page = find(activity.mainView.viewPager, WatermarkPanel.class);
        WatermarkConfig watermark = activity.style.watermark;
        // Slider changes reach the config and the opacity label without an idle.
        page.opacitySlider.setValue(120);
        page.horizontalGapSlider.setValue(60);
        assertEquals(120, watermark.alpha);
        assertEquals(60, watermark.horizontalSpacing);
        assertEquals("120", page.opacityText.getText().toString());
        tapCell(page.colorPalette, 3);
        assertEquals(((ColorEntry) activity.model.getWatermarkColors().get(3)).color, watermark.color);

        // Clicking the name opens an AlertDialog; its EditText is found through the decor view,
        // and the positive button commits the text.
        page.nameText.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText("DRAFT");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("DRAFT", watermark.text);
        assertEquals("DRAFT", page.nameText.getText().toString());

        page.resetButton.performClick();
        idle();
        // The watermark and the page are both looked up again after reset, so the checks cover
        // whatever objects reset leaves in place.
        WatermarkConfig reset = activity.style.watermark;
        page = find(activity.mainView.viewPager, WatermarkPanel.class);
        assertEquals("DRAFT", reset.text);
        assertEquals(80, reset.alpha);
        assertEquals(40, reset.horizontalSpacing);
        // The page found after reset shows the default 80 in both its slider and its label.
        assertEquals(80f, page.opacitySlider.getValue(), 0f);
        assertEquals("80", page.opacityText.getText().toString());
    }
}
