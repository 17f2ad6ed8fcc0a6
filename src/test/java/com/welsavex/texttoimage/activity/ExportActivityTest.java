/*
 * Tests the export screen with a fixed style: a 600×400 canvas, red text on yellow, and the
 * two-line text "Hello\nWorld". setUp builds the activity and waits until the save button is
 * enabled and the preview has a drawable. The tests then decode the exported JPEG from
 * activity.state.file and inspect its pixels. Other tests check that the archive holds one copy of
 * the text, that save writes the same bytes to a MediaStore URI, that share sends a FileProvider
 * URI through a chooser, and that the wallpaper dialog sets the lock screen bitmap.
 */
package com.welsavex.texttoimage.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;

import com.welsavex.base.TextStyle;
import com.welsavex.texttoimage.db.AppDatabase;
import com.welsavex.texttoimage.manager.FontResManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExportActivityTest {
    private ExportActivity activity;

    @Before
    public void setUp() throws InterruptedException {
        // Clearing the database singleton keeps archive rows from earlier tests out of the count
        // that theExportedTextJoinsTheArchiveOnce checks.
        AppDatabase.INSTANCE = null;
        TextStyle style = new TextStyle();
        // Index 1 of the preset fonts is used; sizeId 1 goes with the custom canvas size set on
        // the next lines.
        style.font = FontResManager.PRESET_FONTS[1];
        style.textSize = 40;
        // Red ink on a yellow ground is easy to tell apart in the pixel tests, even after JPEG
        // compression.
        style.textColor = Color.RED;
        style.backgroundColor = Color.YELLOW;
        style.sizeId = 1;
        style.canvasWidth = 600;
        style.canvasHeight = 400;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExportActivity.class).putExtra("TEXT", "Hello\nWorld").putExtra("TEXT_ATTRIBUTE", style);
        activity = Robolectric.buildActivity(ExportActivity.class, intent).setup().get();
        // An enabled save button together with a preview drawable is taken as the sign that
        // rendering and the file write have finished.
        await(() -> activity.view.saveButton.isEnabled() && activity.view.preview.getDrawable() != null);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 polls of 10 ms each, about 5 s; the closing assertTrue fails the test if the
        // condition never became true.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static boolean isRed(int pixel) {
        // Loose limits allow for JPEG colour shift: (250, 30, 20) counts as red, while yellow
        // (255, 255, 0) fails because its green is 255.
        return Color.red(pixel) > 200 && Color.green(pixel) < 80 && Color.blue(pixel) < 80;
    }

    @Test
    public void exportDrawsBothLinesInTheStyleAtTheCanvasSize() throws Exception {
        byte[] jpeg = Files.readAllBytes(activity.state.file.toPath());
        Bitmap image = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // A PNG copy is written to /tmp so the image can be looked at; nothing asserts on it.
        try (FileOutputStream out = new FileOutputStream("/tmp/export-test.png")) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals(600, image.getWidth());
        assertEquals(400, image.getHeight());
        assertEquals("600\u00d7400", activity.view.sizeText.getText().toString());
        // Pixel (2, 2) is expected to be background: high red and green with almost no blue means
        // yellow.
        int corner = image.getPixel(2, 2);
        assertTrue(Color.red(corner) > 230 && Color.green(corner) > 230 && Color.blue(corner) < 40);
        // Rows with red ink form one band per line of text.
        int bands = 0;
        boolean previous = false;
        for (int y = 0; y < image.getHeight(); y++) {
            boolean ink = false;
            for (int x = 0; x < image.getWidth() && !ink; x++) {
                ink = isRed(image.getPixel(x, y));
            }
            // A band starts at each row with ink that follows a row without ink; "Hello" and
            // "World" on separate lines, with blank rows between them, give exactly 2.
            if (ink && !previous) {
                bands++;
            }
            previous = ink;
        }
        assertEquals(2, bands);
    }

    @Test
    public void theExportedTextJoinsTheArchiveOnce() throws Exception {
        await(() -> activity.state.done);
        // Rendering again after the export is done checks that a second render does not add a
        // second archive row.
        activity.render();
        assertEquals(1, AppDatabase.getInstance().getTextContentDao().queryAll().size());
        assertEquals("Hello\nWorld", AppDatabase.getInstance().getTextContentDao().queryAll().get(0).text);
    }

    @Test
    public void saveCopiesTheImageIntoPictures() throws Exception {
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // The stream is registered for id 1 in the external images table, the URI the first insert
        // is expected to get, so whatever the activity writes there ends up in saved.
        shadowOf(activity.getContentResolver()).registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), saved);
        activity.view.saveButton.performClick();
        await(() -> saved.size() > 0);
        ContentValues values = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("image/jpeg", values.getAsString(MediaStore.Images.Media.MIME_TYPE));
        // The saved bytes must match the exported file exactly, which means the image is copied,
        // not encoded a second time.
        assertArrayEquals(Files.readAllBytes(activity.state.file.toPath()), saved.toByteArray());
    }

    @Test
    public void shareOpensTheChooserWithTheImageUri() throws Exception {
        activity.view.shareButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertNotNull(chooser.getParcelableExtra(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER));
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The expected URI is the FileProvider authority followed by the "share" path and the
        // exported file's name.
        assertEquals("content://com.welsavex.texttoimage.fileprovider/share/" + activity.state.file.getName(), uri.toString());
    }

    /** On a 360 dp screen the wallpaper button's label stays on one line. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void wallpaperSetsTheImageOnTheChosenScreen() throws Exception {
        // The label's line count is read after layout at the 360 dp width set on this test.
        assertEquals(1, activity.view.wallpaperButton.getLineCount());
        activity.view.wallpaperButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Row 1 of the choice list is picked; the test then expects the lock screen bitmap, so
        // that is the choice this row stands for.
        dialog.getListView().performItemClick(null, 1, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        WallpaperManager manager = WallpaperManager.getInstance(activity);
        // The wallpaper is set off the main thread, so the test polls until the shadow manager
        // holds a lock screen bitmap.
        await(() -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK) != null);
        assertEquals(600, shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK).getWidth());
    }
}
