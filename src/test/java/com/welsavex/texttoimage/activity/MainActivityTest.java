/*
 * Tests the editor screen after a full Robolectric setup and half a second of main looper time.
 * The tests set the style through the activity's callbacks and through MainActionListener, then
 * check activity.style, the selection indexes in activity.model, saved prefs and what the views
 * show. Other tests check that state survives recreation, that custom canvas sizes are validated
 * through the size dialog, that the watermark panel changes the drawn editor, and which screens
 * the editor tap, export and settings buttons open. setUp clears the static resumePending first,
 * so every test starts the editor from the same state.
 */
package com.welsavex.texttoimage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.util.Size;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.welsavex.base.CanvasSizeDialog;
import com.welsavex.base.CanvasSizePreset;
import com.welsavex.base.ColorEntry;
import com.welsavex.base.ColorItem;
import com.welsavex.base.MainActionListener;
import com.welsavex.base.PrefsProvider;
import com.welsavex.base.PreviewText;
import com.welsavex.base.TextStyle;
import com.welsavex.base.WatermarkPanel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPopupMenu;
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
        // setup runs create, start, resume and visible in order.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Running 500 ms of looper time lets posted and delayed work from startup finish, so pages
        // and lists are bound.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private ColorEntry classic(int index) {
        return (ColorEntry) activity.model.classicColors.get(index);
    }

    /** The launcher screen opens in portrait with the default style, four titled tabs and the first page bound. */
    @Test
    public void launchShowsDefaultStyleAndFourTabs() throws Exception {
        // The orientation is read from the manifest entry for this activity.
        ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, info.screenOrientation);
        TextStyle style = activity.style;
        assertEquals(Color.BLACK, style.textColor);
        assertEquals(Color.WHITE, style.backgroundColor);
        assertEquals(0, style.sizeId);
        assertFalse(style.pro);
        // The presets the state picks by their string ids.
        assertEquals(new Size(900, 383), ((CanvasSizePreset) activity.model.canvasSizes.get(14)).size);
        assertEquals(Color.BLACK, activity.mainView.editor.getCurrentTextColor());
        TabLayout tabs = activity.mainView.tabLayout;
        assertEquals(4, tabs.getTabCount());
        assertEquals("Color", tabs.getTabAt(0).getText().toString());
        assertEquals("Advanced", tabs.getTabAt(3).getText().toString());
        // The view pager's first child is its internal RecyclerView; any child in it means at
        // least one page is bound.
        RecyclerView pages = (RecyclerView) activity.mainView.viewPager.getChildAt(0);
        assertTrue(pages.getChildCount() > 0);
    }

    /** A changed style and selection survive recreation, and the restored screen has its tabs. */
    @Test
    public void recreationKeepsTheChangedStyle() {
        // Entry 3 of the style list is the colour this test treats as red.
        ColorEntry red = (ColorEntry) activity.model.styleList.get(3);
        activity.onTextColorSelected(red);
        CanvasSizePreset square = (CanvasSizePreset) activity.model.canvasSizes.get(3);
        activity.onTextPageChanged(square);
        activity.model.customCanvasSpec = "Kept";

        // recreate saves instance state, destroys the activity and builds a new one from that
        // state.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        MainActivity restored = controller.get();
        assertNotSame(activity, restored);
        assertEquals(red.color, restored.style.textColor);
        assertEquals(3, restored.model.styleIndex);
        // Choosing a text colour from the style list is expected to leave the advanced option off.
        assertFalse(restored.model.advancedEnabled);
        assertEquals(3, restored.model.canvasIndex);
        assertEquals(square.size.getWidth(), restored.style.canvasWidth);
        assertEquals(square.size.getHeight(), restored.style.canvasHeight);
        assertEquals("Kept", restored.mainView.editor.getText().toString());
        assertEquals(4, restored.mainView.tabLayout.getTabCount());
        assertTrue(((RecyclerView) restored.mainView.viewPager.getChildAt(0)).getChildCount() > 0);
    }

    /** A texture replaces the background colour, and a background colour replaces the texture. */
    @Test
    public void textureReplacesTheBackgroundColorAndBack() {
        ColorItem slate = (ColorItem) activity.model.textureList.get(3);
        // A texture is applied through the listener; the background resource then comes from the
        // texture item.
        new MainActionListener(activity, 5).onItemAction(slate);
        assertEquals(slate.drawableRes, activity.style.backgroundResId);
        // -1 in classicIndex marks that no classic colour is selected.
        assertEquals(-1, activity.model.classicIndex);

        activity.onColorSelected(classic(2));
        // A background resource id of 0 means no texture is in use.
        assertEquals(0, activity.style.backgroundResId);
        assertEquals(classic(2).color, activity.style.backgroundColor);
        assertFalse(slate.selected);
        assertEquals(-1, activity.model.textureIndex);
    }

    private void enterCustomSize(String width, String height) {
        // Index 1 of the canvas sizes is the custom size preset, which opens the size dialog.
        CanvasSizePreset custom = (CanvasSizePreset) activity.model.canvasSizes.get(1);
        new MainActionListener(activity, 6).onItemAction(custom);
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is found by its tag only after the idle has run the fragment transaction.
        CanvasSizeDialog dialog = (CanvasSizeDialog) activity.getSupportFragmentManager().findFragmentByTag("SizeEditDialogFragment");
        dialog.widthEdit.setText(width);
        dialog.heightEdit.setText(height);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A too small or unreadable custom canvas is refused; an accepted one is saved and applied. */
    @Test
    public void customCanvasSizeTooSmallIsRefused() {
        // The 11-digit width does not fit in an int, yet the expected toast is the too-small
        // message.
        enterCustomSize("99999999999", "800");
        assertEquals("The canvas is too small", ShadowToast.getTextOfLatestToast());
        enterCustomSize("50", "800");
        // A width of 50 is refused too, giving two toasts in all; the selected canvas stays at
        // index 0.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(0, activity.model.canvasIndex);

        enterCustomSize("800", "600");
        assertEquals(1, activity.model.canvasIndex);
        assertEquals(1, activity.style.sizeId);
        assertEquals(800, activity.style.canvasWidth);
        assertEquals(600, activity.style.canvasHeight);
        // An accepted size is stored as width, hyphen, height: 800 and 600 give "800-600".
        assertEquals("800-600", PrefsProvider.get("").prefs.getString("custom_canvas_size", ""));
    }

    private Bitmap drawEditor() {
        PreviewText editor = activity.mainView.editor;
        // The bitmap takes the editor's laid-out size, so the editor must already be measured.
        Bitmap bitmap = Bitmap.createBitmap(editor.getWidth(), editor.getHeight(), Bitmap.Config.ARGB_8888);
        editor.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The watermark page's controls change the watermark, which the editor draws. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void watermarkControlsChangeTheStyleAndTheEditor() {
        // Page 2 is the watermark page; false skips the scroll animation.
        activity.mainView.viewPager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView pages = (RecyclerView) activity.mainView.viewPager.getChildAt(0);
        // The watermark panel is the itemView of the page holder at position 2.
        WatermarkPanel panel = (WatermarkPanel) pages.findViewHolderForAdapterPosition(2).itemView;
        Bitmap before = drawEditor();

        activity.onWaterMarkChanged(panel, "DRAFT");
        // Setting a slider's value is expected to run its change listener, which updates the style
        // and the label.
        panel.opacitySlider.setValue(120f);
        panel.horizontalGapSlider.setValue(30f);
        assertEquals("DRAFT", activity.style.watermark.text);
        assertEquals(120, activity.style.watermark.alpha);
        assertEquals(30, activity.style.watermark.horizontalSpacing);
        assertEquals("120", panel.opacityText.getText().toString());
        assertEquals("DRAFT", PrefsProvider.get("").prefs.getString("text_water_mark", null));
        // The editor must draw differently once the watermark text and settings have changed.
        assertFalse(before.sameAs(drawEditor()));
    }

    /** Tapping the editor opens the input screen with the text; its result is shown in the editor. */
    @Test
    public void editorTapOpensInputAndShowsTheResult() {
        activity.mainView.editor.performClick();
        ShadowActivity shadow = shadowOf(activity);
        // The input screen is started for a result with request code 1.
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(InputActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(1, request.requestCode);

        // The result is delivered by hand, as Robolectric does not return it by itself.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("DATA", "Hello world"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Hello world", activity.mainView.editor.getText().toString());
        assertEquals("Hello world", activity.model.customCanvasSpec);
    }

    /** The export button hands the editor's text and the style to the export screen. */
    @Test
    public void exportButtonHandsTextAndStyleToExport() {
        // The text is loaded directly so the export intent carries a known string.
        activity.loadText("Export me");
        activity.style.textSize = 40f;
        activity.mainView.exportButton.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExportActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Export me", intent.getStringExtra("TEXT"));
        // A delta of 0 means the text size must arrive exactly as it was set.
        assertEquals(40f, ((TextStyle) intent.getParcelableExtra("TEXT_ATTRIBUTE")).textSize, 0f);
    }

    /** The settings button offers the archive and the about screen. */
    @Test
    public void settingsButtonOpensTheArchive() {
        activity.mainView.settingButton.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("Archive", menu.getMenu().getItem(0).getTitle().toString());
        assertEquals("About", menu.getMenu().getItem(1).getTitle().toString());
        // The menu's click listener is called directly, as if the first item, Archive, had been
        // tapped.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        assertEquals(ArchiveActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
