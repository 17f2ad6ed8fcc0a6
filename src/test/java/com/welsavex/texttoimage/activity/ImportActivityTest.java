/*
 * Sends text/plain ACTION_SEND intents to the import screen. For non-empty text, the test checks
 * that the import screen starts the editor with the text in the DATA extra and finishes, then
 * builds the editor from that intent and confirms its import dialog. For empty text, it checks for
 * a toast and that the activity finishes.
 */
package com.welsavex.texttoimage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImportActivityTest {

    private ImportActivity share(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // Only create runs; the import screen is expected to start the editor and finish from
        // onCreate alone.
        return Robolectric.buildActivity(ImportActivity.class, intent).create().get();
    }

    @Test
    public void sharedTextIsHandedToTheEditor() {
        ImportActivity activity = share("shared words");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("shared words", started.getStringExtra("DATA"));
        assertTrue(activity.isFinishing());

        MainActivity editor = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        // Idling lets the editor post and show its dialogs before the test looks for them.
        shadowOf(Looper.getMainLooper()).idle();
        // The import question shows the text; another dialog (the pro offer) may stand over it.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(android.R.id.message);
            // contentEquals is used because the message's getText returns a CharSequence, not
            // always a String.
            if (message != null && "shared words".contentEquals(message.getText())) {
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
        }
        // A second idle runs the work the positive click posted, so the imported text reaches the
        // model.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("shared words", editor.model.customCanvasSpec);
    }

    @Test
    public void emptyShareShowsToastAndFinishes() {
        ImportActivity activity = share("");
        // The toast shows only after the main looper runs the posted work.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No text found", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
