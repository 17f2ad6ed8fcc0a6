/*
 * Drives the font download screen against a FontServer on the loopback address. Each test stores
 * the server's base URL under font_server_url in the "settings" prefs before it builds the
 * activity, and tearDown stops whichever server the test started last. openList waits for the
 * three listed fonts and lays out their rows. The tests then click a row's action and poll until
 * its label and state change. After a good download the test checks the file's MD5, the typeface,
 * the database row with id 101, and that the editor offers the font. Another test checks that a
 * load which fails before the screen shows can be redone by a pull.
 */
package com.welsavex.texttoimage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welsavex.base.DownloadFontItemView;
import com.welsavex.base.FontInfo;
import com.welsavex.base.FontItem;
import com.welsavex.base.FontItemViewHolder;
import com.welsavex.base.Md5Utils;
import com.welsavex.base.PrefsProvider;
import com.welsavex.base.ReloadAction;
import com.welsavex.base.TextImageHelper;
import com.welsavex.fontserver.FontServer;
import com.welsavex.texttoimage.db.AppDatabase;
import com.welsavex.texttoimage.model.DownloadFontItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class FontsTest {
    private FontServer server;

    @Before
    public void setUp() {
        AppDatabase.INSTANCE = null;
        // Emptying the memory cache keeps typefaces loaded by an earlier test from being reused
        // here.
        TextImageHelper.getMemoryCache().store.evictAll();
    }

    @After
    public void tearDown() {
        // Stops the last server the test created; both tests that create a second server reassign
        // this field first.
        server.stop();
        AppDatabase.INSTANCE = null;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 rounds of 10 ms, about 10 s, twice the wait used in the other screens' tests,
        // since the font list and downloads go over real sockets.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Opens the download screen against a new loopback font server and lays out its rows. */
    private RecyclerView openList(boolean failDownloads) throws Exception {
        // Port 0 lets the system choose a free port; a true second argument is passed when the
        // test wants downloads to fail.
        server = new FontServer(0, failDownloads);
        // commit writes at once, so the activity reads the new URL when it is created.
        PrefsProvider.get("settings").prefs.edit().putString("font_server_url", server.baseUrl).commit();
        DownloadFontActivity activity = Robolectric.buildActivity(DownloadFontActivity.class).setup().get();
        // The test server is expected to list three fonts.
        waitFor(() -> activity.state.items.size() == 3);
        RecyclerView list = activity.binding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    private static DownloadFontItemView row(RecyclerView list, int position) {
        return ((FontItemViewHolder) list.findViewHolderForAdapterPosition(position)).itemBinding;
    }

    @Test
    public void downloadedFontIsStoredAndOfferedInTheEditor() throws Exception {
        RecyclerView list = openList(false);
        DownloadFontItemView first = row(list, 0);
        assertEquals("DejaVu Sans", first.nameView.getText().toString());
        assertEquals("741.9 KB", first.sizeView.getText().toString());
        assertEquals("Download", first.actionView.getText().toString());

        first.actionView.performClick();
        // The row is fetched again on each poll, because a rebind may replace the holder the test
        // saw before.
        waitFor(() -> "Done".equals(row(list, 0).actionView.getText().toString()));
        DownloadFontItem item = (DownloadFontItem) ((FontItemViewHolder) list.findViewHolderForAdapterPosition(0)).item;
        // The MD5 of the file on disk must equal the hash the list gave for this font, so a
        // partial or corrupt download fails here.
        assertEquals(item.ttfMd5, Md5Utils.getFileMd5(item.getTtfTargetFile()));
        waitFor(() -> item.getTypeface() != null);
        // The finished preview subset is shown on the row at once.
        waitFor(() -> row(list, 0).nameView.getTypeface() == item.getTypeface());
        waitFor(() -> !AppDatabase.getInstance().getFontDao().getAll().isEmpty());
        List<FontInfo> fonts = AppDatabase.getInstance().getFontDao().getAll();
        // Id 101 is the id this test expects for the first downloaded font.
        assertEquals(101, fonts.get(0).id);

        MainActivity editor = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> editor.model.fontList.stream().anyMatch(font -> ((FontItem) font).id == 101));
    }

    /** A load that fails before the screen shows leaves the spinner off, so a pull loads the list. */
    @Test
    public void failedLoadStopsTheSpinnerAndAPullLoadsTheList() throws Exception {
        server = new FontServer(0, false);
        // Stopping the server right away leaves baseUrl pointing at a port nothing listens on, so
        // the first load is refused.
        server.stop();
        PrefsProvider.get("settings").prefs.edit().putString("font_server_url", server.baseUrl).commit();
        // Only create runs here, so the load starts and fails before the screen is started.
        ActivityController<DownloadFontActivity> controller = Robolectric.buildActivity(DownloadFontActivity.class).create();
        // The refused connection has failed before the screen is started and shown.
        Thread.sleep(500);
        DownloadFontActivity activity = controller.start().resume().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        SwipeRefreshLayout refresh = activity.binding.swipeRefresh;
        // A turning spinner would ignore the pull.
        assertFalse(refresh.isRefreshing());
        assertTrue(refresh.isEnabled() && activity.state.items.isEmpty());

        // The new server gets a new port, so the URL has to be stored again before the reload.
        server = new FontServer(0, false);
        PrefsProvider.get("settings").prefs.edit().putString("font_server_url", server.baseUrl).commit();
        // What the pull calls: the screen's refresh listener.
        new ReloadAction(activity).onRefresh();
        waitFor(() -> activity.state.items.size() == 3 && !refresh.isRefreshing());
    }

    @Test
    public void failedDownloadOffersRetry() throws Exception {
        RecyclerView list = openList(true);
        row(list, 1).actionView.performClick();
        // A failed download should turn the row's action into Retry and add no font row to the
        // database.
        waitFor(() -> "Retry".equals(row(list, 1).actionView.getText().toString()));
        assertTrue(AppDatabase.getInstance().getFontDao().getAll().isEmpty());
    }
}
