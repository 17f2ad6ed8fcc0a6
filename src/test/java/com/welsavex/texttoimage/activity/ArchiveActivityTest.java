/*
 * Tests the archive list and the detail screen against the app database. Every test clears the
 * static AppDatabase.INSTANCE before and after it runs. openArchive inserts the given texts,
 * starts the archive screen, polls until its list has an adapter and lays the list out so rows
 * exist as child views. The tests click a row, read the intent it started and build DetailActivity
 * from that intent. For a delete, the detail's result intent is handed back to the archive by
 * hand.
 */
package com.welsavex.texttoimage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welsavex.base.TextContent;
import com.welsavex.base.TextItem;
import com.welsavex.texttoimage.db.AppDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ArchiveActivityTest {

    @Before
    public void setUp() {
        // The static instance is cleared so each test starts without the database object an
        // earlier test left behind.
        AppDatabase.INSTANCE = null;
    }

    @After
    public void tearDown() {
        AppDatabase.INSTANCE = null;
    }

    private ArchiveActivity openArchive(String... texts) throws InterruptedException {
        for (String text : texts) {
            TextContent content = new TextContent();
            content.text = text;
            // Rows are inserted before the activity is built, so they are already stored when the
            // screen loads its list.
            AppDatabase.getInstance().getTextContentDao().insert(content);
        }
        ArchiveActivity activity = Robolectric.buildActivity(ArchiveActivity.class).setup().get();
        // Up to 500 rounds of 10 ms sleep and a looper idle, about 5 s; the loop stops early once
        // an adapter is set, and if none ever is, later assertions fail.
        for (int i = 0; i < 500 && activity.binding.recyclerView.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView list = activity.binding.recyclerView;
        // Measuring and laying out at 480×800 makes the RecyclerView create its child views;
        // getChildAt would return null without this.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return activity;
    }

    @Test
    public void listsSavedTextsAndOpensDetail() throws InterruptedException {
        ArchiveActivity activity = openArchive("first", "second");
        RecyclerView list = activity.binding.recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.binding.noDataView.getVisibility());

        // Child 0 is expected to hold "second", the later insert, as the assertion below checks.
        list.getChildAt(0).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Request code 1 is the code the archive is expected to use when it opens the detail
        // screen.
        assertEquals(1, started.requestCode);
        assertEquals(DetailActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("second", ((TextItem) started.intent.getParcelableExtra("DATA")).content.text);
    }

    @Test
    public void emptyArchiveShowsNoDataView() throws InterruptedException {
        ArchiveActivity activity = openArchive();
        assertEquals(View.VISIBLE, activity.binding.noDataView.getVisibility());
    }

    @Test
    public void detailCopiesText() throws InterruptedException {
        ArchiveActivity archive = openArchive("copy me");
        archive.binding.recyclerView.getChildAt(0).performClick();
        Intent intent = shadowOf(archive).getNextStartedActivityForResult().intent;
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        assertEquals("copy me", detail.binding.convertText.getText().toString());

        detail.binding.copyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("copy me", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void deleteRemovesRowFromListAndDatabase() throws InterruptedException {
        ArchiveActivity archive = openArchive("keep", "delete me");
        // Child 0 is "delete me", the later insert, so "keep" is the row that should stay.
        archive.binding.recyclerView.getChildAt(0).performClick();
        Intent intent = shadowOf(archive).getNextStartedActivityForResult().intent;
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        detail.binding.deleteButton.performClick();
        assertTrue(detail.isFinishing());

        // Robolectric does not route a finished activity's result back by itself; receiveResult
        // passes the detail's result intent to the archive as an RESULT_OK reply to the same
        // intent.
        shadowOf(archive).receiveResult(intent, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        // Idling for 1 s also runs delayed posts, giving the deletion and the list reload time to
        // finish before the count is checked.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(1, archive.binding.recyclerView.getAdapter().getItemCount());
        assertEquals("keep", AppDatabase.getInstance().getTextContentDao().queryAll().get(0).text);
        assertEquals(1, AppDatabase.getInstance().getTextContentDao().queryAll().size());
    }
}
