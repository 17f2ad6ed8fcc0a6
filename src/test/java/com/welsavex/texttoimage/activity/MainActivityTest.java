package com.welsavex.texttoimage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.util.Size;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.welsavex.base.CanvasSizeDialog;
import com.welsavex.base.CanvasSizePreset;
import com.welsavex.base.ColorEntry;
import com.welsavex.base.ColorItem;
import com.welsavex.base.ColorPickerDialog;
import com.welsavex.base.MainActionListener;
import com.welsavex.base.PrefsProvider;
import com.welsavex.base.TextStyle;
import com.welsavex.base.WatermarkPanel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // Static: the first resume of the process only arms it.
        MainActivity.resumePending = null;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private ColorEntry classic(int index) {
        return (ColorEntry) activity.model.classicColors.get(index);
    }

    /** The launcher screen opens with the default style, four titled tabs and the first page bound. */
    @Test
    public void launchShowsDefaultStyleAndFourTabs() {
        TextStyle style = activity.style;
        assertEquals(Color.BLACK, style.textColor);
        assertEquals(Color.WHITE, style.backgroundColor);
        assertEquals(0, style.sizeId);
        assertFalse(style.pro);
        // The presets the state picks by the original build's string ids (values/public.xml).
        assertEquals(new Size(900, 383), ((CanvasSizePreset) activity.model.canvasSizes.get(14)).size);
        assertEquals(Color.BLACK, activity.mainView.editor.getCurrentTextColor());
        TabLayout tabs = activity.mainView.tabLayout;
        assertEquals(4, tabs.getTabCount());
        assertEquals("Color", tabs.getTabAt(0).getText().toString());
        assertEquals("Advanced", tabs.getTabAt(3).getText().toString());
        RecyclerView pages = (RecyclerView) activity.mainView.viewPager.getChildAt(0);
        assertTrue(pages.getChildCount() > 0);
    }

    /** A changed style and selection survive recreation, and the restored screen has its tabs. */
    @Test
    public void recreationKeepsTheChangedStyle() {
        ColorEntry red = (ColorEntry) activity.model.styleList.get(3);
        activity.onTextColorSelected(red);
        CanvasSizePreset square = (CanvasSizePreset) activity.model.canvasSizes.get(3);
        activity.onTextPageChanged(square);

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        MainActivity restored = controller.get();
        assertNotSame(activity, restored);
        assertEquals(red.color, restored.style.textColor);
        assertEquals(3, restored.model.styleIndex);
        assertFalse(restored.model.advancedEnabled);
        assertEquals(3, restored.model.canvasIndex);
        assertEquals(square.size.getWidth(), restored.style.canvasWidth);
        assertEquals(square.size.getHeight(), restored.style.canvasHeight);
        assertEquals(4, restored.mainView.tabLayout.getTabCount());
        assertTrue(((RecyclerView) restored.mainView.viewPager.getChildAt(0)).getChildCount() > 0);
    }

    /** Smart text colour: white on a dark background, black on a light one, until a text colour is picked. */
    @Test
    public void smartTextColorFollowsTheBackgroundUntilAColorIsPicked() {
        activity.onColorSelected(classic(4));
        assertEquals(Color.WHITE, activity.style.textColor);
        assertEquals(0, activity.model.styleIndex);
        activity.onColorSelected(classic(1));
        assertEquals(Color.BLACK, activity.style.textColor);

        ColorEntry red = (ColorEntry) activity.model.styleList.get(3);
        activity.onTextColorSelected(red);
        activity.onColorSelected(classic(4));
        assertEquals(red.color, activity.style.textColor);
        assertEquals(classic(4).color, activity.style.backgroundColor);
    }

    /** A texture replaces the background colour, and a background colour replaces the texture. */
    @Test
    public void textureReplacesTheBackgroundColorAndBack() {
        ColorItem slate = (ColorItem) activity.model.shapeList.get(3);
        new MainActionListener(activity, 5).onItemAction(slate);
        assertEquals(slate.drawableRes, activity.style.backgroundResId);
        assertEquals(-1, activity.model.classicIndex);

        activity.onColorSelected(classic(2));
        assertEquals(0, activity.style.backgroundResId);
        assertEquals(classic(2).color, activity.style.backgroundColor);
        assertFalse(slate.selected);
        assertEquals(-1, activity.model.borderIndex);
    }

    private void enterCustomSize(String width, String height) {
        CanvasSizePreset custom = (CanvasSizePreset) activity.model.canvasSizes.get(1);
        new MainActionListener(activity, 6).onItemAction(custom);
        shadowOf(Looper.getMainLooper()).idle();
        CanvasSizeDialog dialog = (CanvasSizeDialog) activity.getSupportFragmentManager().findFragmentByTag("SizeEditDialogFragment");
        dialog.widthEdit.setText(width);
        dialog.heightEdit.setText(height);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A too small custom canvas is refused; an accepted one is saved and applied. */
    @Test
    public void customCanvasSizeTooSmallIsRefused() {
        enterCustomSize("50", "800");
        assertEquals("The canvas is too small", ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.model.canvasIndex);

        enterCustomSize("800", "600");
        assertEquals(1, activity.model.canvasIndex);
        assertEquals(1, activity.style.sizeId);
        assertEquals(800, activity.style.canvasWidth);
        assertEquals(600, activity.style.canvasHeight);
        assertEquals("800-600", PrefsProvider.get("").prefs.getString("custom_canvas_size", ""));
    }

    /** The colour picker hands on the colour typed in its hex field. */
    @Test
    public void colorPickerHandsOnTheTypedColor() {
        int[] picked = {0};
        activity.showColorPicker(Color.RED, color -> picked[0] = color);
        ColorPickerDialog dialog = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        assertEquals("FFFF0000", dialog.hexEdit.getText().toString());
        dialog.hexEdit.setText("8000FF00");
        dialog.okButton.performClick();
        assertEquals(0x8000FF00, picked[0]);
        assertFalse(dialog.isShowing());
    }

    /** The watermark controls change the watermark the editor and the export draw. */
    @Test
    public void watermarkControlsChangeTheStyle() {
        WatermarkPanel panel = new WatermarkPanel(activity);
        activity.onWaterMarkChanged(panel, "DRAFT");
        activity.onOpacityChanged(120, panel);
        activity.onOffsetChanged(30f, panel);
        activity.onCornerRadiusChanged(20f, panel);
        assertEquals("DRAFT", activity.style.watermark.text);
        assertEquals(120, activity.style.watermark.alpha);
        assertEquals(30, activity.style.watermark.horizontalSpacing);
        assertEquals(20f, activity.style.watermark.textSize, 0f);
        assertEquals("120", panel.opacityText.getText().toString());
        assertEquals("DRAFT", PrefsProvider.get("").prefs.getString("text_water_mark", null));
    }

    /** Tapping the editor opens the input screen with the text; its result is shown in the editor. */
    @Test
    public void editorTapOpensInputAndShowsTheResult() {
        activity.mainView.editor.performClick();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(InputActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(1, request.requestCode);

        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("DATA", "Hello world"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Hello world", activity.mainView.editor.getText().toString());
        assertEquals("Hello world", activity.model.customCanvasSpec);
    }

    /** The export button hands the editor's text and the style to the export screen. */
    @Test
    public void exportButtonHandsTextAndStyleToExport() {
        activity.loadText("Export me");
        activity.style.textSize = 40f;
        activity.mainView.exportButton.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExportActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Export me", intent.getStringExtra("TEXT"));
        assertEquals(40f, ((TextStyle) intent.getParcelableExtra("TEXT_ATTRIBUTE")).textSize, 0f);
    }
}
