/*
 * Tests the text input screen started with "start" in the DATA extra. The done menu item sets a
 * RESULT_OK result with the typed text, and pausing and stopping the screen saves that text to the
 * database. The clear menu item asks first and empties the text only after the dialog's positive
 * button. The undo and redo menu items step back and forth over an edit.
 */
package com.welsavex.texttoimage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.welsavex.base.TextContent;
import com.welsavex.texttoimage.db.AppDatabase;
import com.welsavex.texttoimage.txt2img.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InputActivityTest {
    private ActivityController<InputActivity> controller;
    private InputActivity activity;

    @Before
    public void setUp() {
        // The database singleton is cleared so the saved-text check sees only this test's row.
        AppDatabase.INSTANCE = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InputActivity.class).putExtra("DATA", "start");
        controller = Robolectric.buildActivity(InputActivity.class, intent).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        AppDatabase.INSTANCE = null;
    }

    @Test
    public void doneReturnsTextAndLeavingSavesIt() throws InterruptedException {
        activity.binding.textView.setText("typed text");
        shadowOf(activity).clickMenuItem(R.id.done);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("typed text", shadowOf(activity).getResultIntent().getStringExtra("DATA"));

        // Pausing and stopping are the steps the test expects to trigger the save; the write
        // happens in the background, so the test polls the database.
        controller.pause().stop();
        List<TextContent> saved = null;
        // Polls up to 500 times, 10 ms apart, until a row appears; saved is null only if the
        // database is never queried.
        for (int i = 0; i < 500 && (saved == null || saved.isEmpty()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            saved = AppDatabase.getInstance().getTextContentDao().queryAll();
        }
        assertEquals("typed text", saved.get(0).text);
    }

    @Test
    public void clearAsksThenEmpties() {
        shadowOf(activity).clickMenuItem(R.id.clear_text);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.clear_text_confirm),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The text is still "start" while the dialog is open: clearing waits for confirmation.
        assertEquals("start", activity.getText());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getText().isEmpty());
    }

    @Test
    public void undoRestoresText() {
        // Appending to the Editable gives the undo stack one edit to go back over.
        activity.binding.textView.getText().append(" more");
        shadowOf(activity).clickMenuItem(R.id.undo);
        assertEquals("start", activity.getText());
        shadowOf(activity).clickMenuItem(R.id.redo);
        assertEquals("start more", activity.getText());
    }
}
