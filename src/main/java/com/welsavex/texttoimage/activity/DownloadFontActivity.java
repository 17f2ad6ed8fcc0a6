/*
 * Lists downloadable fonts and keeps each row in step with its downloads. A parcelable
 * DownloadFontState holds the item list and adapter and survives recreation. loadFonts fills the
 * list from that state, then from a cache, and otherwise from FontService through an operator
 * chain that runs on the IO scheduler and delivers to a FontCallback on the main scheduler. As a
 * FetchListener registered in onStart, it receives download events: each callback matches the
 * download's id to a row's TTF or subset id and notifies the adapter with a payload. onStart and
 * onStop each post a TaskRunnable to the shared FetchManager's dispatcher while holding its lock.
 */
package com.welsavex.texttoimage.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;


import com.welsavex.base.ActivityRef;
import com.welsavex.base.ArchiveViewModel;
import com.welsavex.base.BaseScheduler;
import com.welsavex.base.DisplayUtil;
import com.welsavex.base.Download;
import com.welsavex.base.DownloadBlock;
import com.welsavex.base.DownloadFontState;
import com.welsavex.base.DownloadFontView;
import com.welsavex.base.DownloadInfo;
import com.welsavex.base.FetchError;
import com.welsavex.base.FetchHolder;
import com.welsavex.base.FetchListener;
import com.welsavex.base.FetchManager;
import com.welsavex.base.FontCallback;
import com.welsavex.base.FontService;
import com.welsavex.base.IndexedMapper;
import com.welsavex.base.IndexedFunction;
import com.welsavex.base.IoScheduler;
import com.welsavex.base.IoSchedulers;
import com.welsavex.base.ItemBinder;
import com.welsavex.base.LifecycleEvent;
import com.welsavex.base.PostAction;
import com.welsavex.base.ReloadAction;
import com.welsavex.base.Scope;
import com.welsavex.base.ScopeConverter;
import com.welsavex.base.ScopedObserver;
import com.welsavex.base.ServiceHolder;
import com.welsavex.base.Source;
import com.welsavex.base.SourceOperator;
import com.welsavex.base.TaskRunnable;
import com.welsavex.base.TextImageHelper;
import com.welsavex.base.UiSchedulers;
import com.welsavex.base.ViewHelper;
import com.welsavex.texttoimage.model.DownloadFontItem;
import com.welsavex.texttoimage.txt2img.R;

import java.util.List;
import java.util.Objects;

@SuppressLint("NotifyDataSetChanged")
public class DownloadFontActivity extends ActivityRef implements FetchListener {
    public static final int DEFAULT_VALUE = 0;
    public DownloadFontState state;
    public DownloadFontView binding;

    /**
     * Three cases, checked in order. If items already exist (for example, restored from saved
     * state), swipe-refresh is disabled and nothing is loaded.
     */
    public final void loadFonts() {
        List items = state.items;
        if (!items.isEmpty()) {
            binding.swipeRefresh.setEnabled(false);
            return;
        }

        // A non-empty cached list is copied into the state's items and the whole adapter is
        // refreshed. Swipe-refresh is disabled in this case too.
        List cache = (List) TextImageHelper.getCachedFontList();
        if (cache != null && !cache.isEmpty()) {
            binding.swipeRefresh.setEnabled(false);
            items.addAll(cache);
            state.adapter.notifyDataSetChanged();
        } else {
            // Network path: the fetch is wrapped by a stage holding a ReloadAction, then by two
            // IndexedMapper stages, then by a stage given the IO scheduler.
            Source<List<DownloadFontItem>> singleSource =
                    ((FontService) ServiceHolder.INSTANCE.fontService).fetchFonts();
            ReloadAction reloadAction = new ReloadAction(this);
            SourceOperator withSubscribeAction = new SourceOperator(singleSource, reloadAction, 0);
            IndexedMapper firstMapper = new IndexedMapper(8);
            SourceOperator firstMapped = new SourceOperator(withSubscribeAction, firstMapper, 0);
            IndexedMapper secondMapper = new IndexedMapper(9);
            SourceOperator secondMapped = new SourceOperator(firstMapped, secondMapper, 0);
            IoScheduler io = IoSchedulers.IO;
            Objects.requireNonNull(io, "scheduler is null");
            // The requireNonNull check above makes a null IO scheduler fail here with "scheduler
            // is null", not later inside the chain.
            Source subscribed = new SourceOperator(secondMapped, io, 1);
            BaseScheduler mainScheduler = UiSchedulers.main();
            ScopeConverter converter = DisplayUtil.autoDispose(
                    ArchiveViewModel.observeLifecycle(this, LifecycleEvent.ON_DESTROY));
            FontCallback fontCallback =
                    new FontCallback(this, 0);
            // The scope comes from this activity's ON_DESTROY event, the same pattern used by the
            // other activities.
            Scope scope = converter.scope;
            // Results are delivered on the main scheduler.
            subscribed.observeOn(mainScheduler).subscribe(new ScopedObserver(scope, fontCallback));
        }
    }

    /**
     * Posting while holding fetch.lock means this post and the one in onStop cannot interleave on
     * the dispatcher.
     */
    public final void subscribeDownloads() {
        FetchManager fetch = FetchHolder.INSTANCE.fetchManager;
        ReloadAction reloadAction = new ReloadAction(this);
        synchronized (fetch.lock) {
            fetch.dispatcher.post(new TaskRunnable(fetch, 3, reloadAction));
        }
    }

    /**
     * Finds the first row whose TTF download id equals the download's id, stores the download on
     * that row, and rebinds only that row with the "UPDATE_DOWNLOAD_PROGRESS" payload. For
     * example, if id 42 matches the row at index 3, notifyItemChanged(3, payload) is called. If no
     * row matches, nothing changes.
     */
    public final void updateDownloadTtf(Download download) {
        List items = state.items;
        // The Download is cast to DownloadInfo to read its id, so every Download passed in must be
        // a DownloadInfo.
        int id = ((DownloadInfo) download).id;

        for (int i = 0; i < items.size(); i++) {
            DownloadFontItem item = (DownloadFontItem) items.get(i);
            if(item.getDownloadTtfId() == id) {
                item.setDownloadTtf(download);
                state.adapter.notifyItemChanged(i, "UPDATE_DOWNLOAD_PROGRESS");
                ViewHelper.logDebug(new Object[]{i, download});
                break;
            }
        }
    }

    /**
     * Same search as updateDownloadTtf, but against each row's subset id. The download is always
     * stored on the matching row; the adapter is notified, with "UPDATE_TYPEFACE", only when
     * updateTypeface is true.
     */
    public final void updateDownloadSubset(Download download, boolean updateTypeface) {
        List items = state.items;
        int id = ((DownloadInfo) download).id;

        for (int i = 0; i < items.size(); i++) {
            DownloadFontItem item = (DownloadFontItem) items.get(i);
            if(item.getDownloadTtfSubsetId() == id) {
                item.setDownloadTtfSubset(download);

                if (updateTypeface) {
                    state.adapter.notifyItemChanged(i, "UPDATE_TYPEFACE");
                }

                ViewHelper.logDebug(new Object[]{i, download});
                break;
            }
        }
    }

    @Override
    public final void onQueued(Download download) {
        ViewHelper.logDebug(new Object[]{Thread.currentThread()});
    }

    @Override
    public final void onError(Download download, FetchError fetchError, Throwable throwable) {
        ViewHelper.logDebug(new Object[]{fetchError, Thread.currentThread()});
        // The stack trace is logged only when a throwable came with the error; the FetchError
        // itself is always logged.
        if (throwable != null) {
            ViewHelper.logStackTrace();
        }

        // The TTF group routes to the TTF row and the subset group to the subset row. Any other
        // group is only logged.
        int group = ((DownloadInfo) download).group;
        if (group == DownloadFontItem.GROUP_TTF) {
            updateDownloadTtf(download);
        } else if (group == DownloadFontItem.GROUP_TTF_SUBSET) {
            // A failed subset is recorded on its row without a typeface refresh.
            updateDownloadSubset(download, false);
        }
    }

    @Override
    public final void onCompleted(Download download) {
        ViewHelper.logDebug(new Object[]{Thread.currentThread()});
        int group = ((DownloadInfo) download).group;
        // A completed TTF download refreshes its row's progress display.
        if (group == DownloadFontItem.GROUP_TTF) {
            updateDownloadTtf(download);
        } else if (group == DownloadFontItem.GROUP_TTF_SUBSET) {
            // A finished subset refreshes the row's preview typeface.
            updateDownloadSubset(download, true);
        }
    }

    @Override
    public final void onPaused(Download download, boolean waitingOnNetwork) {
        ViewHelper.logDebug(new Object[]{Thread.currentThread()});
        int group = ((DownloadInfo) download).group;
        // Paused, progress, block and added events only handle the TTF group, so subset rows are
        // never updated by them.
        if (group == DownloadFontItem.GROUP_TTF) {
            updateDownloadTtf(download);
        }
    }

    @Override
    public final void onProgress(Download download, long etaMillis, long bytesPerSecond) {
        ViewHelper.logDebug(new Object[]{Thread.currentThread()});
        int group = ((DownloadInfo) download).group;
        if (group == DownloadFontItem.GROUP_TTF) {
            updateDownloadTtf(download);
        }
    }

    @Override
    public final void onDownloadBlockUpdated(Download download, List blocks, int count) {
        ViewHelper.logDebug(new Object[]{Thread.currentThread()});
        int group = ((DownloadInfo) download).group;
        if (group == DownloadFontItem.GROUP_TTF) {
            updateDownloadTtf(download);
        }
    }

    @Override
    public final void onAdded(Download download) {
        ViewHelper.logDebug(new Object[]{Thread.currentThread()});
        int group = ((DownloadInfo) download).group;
        if (group == DownloadFontItem.GROUP_TTF) {
            updateDownloadTtf(download);
        }
    }

    /**
     * Cancellation is reflected only on TTF rows; subset rows keep their last stored download.
     */
    @Override
    public final void onCancelled(Download download) {
        ViewHelper.logDebug(new Object[]{Thread.currentThread()});
        if (((DownloadInfo) download).group == DownloadFontItem.GROUP_TTF) {
            updateDownloadTtf(download);
        }
    }

    /**
     * onStarted and onQueued only log the current thread; no row is updated.
     */
    @Override
    public final void onStarted(Download download, DownloadBlock block, int blocks) {
        ViewHelper.logDebug(new Object[]{Thread.currentThread()});
    }

    /**
     * Resume updates rows of both groups, and a subset resume also refreshes the typeface, as
     * completion does.
     */
    @Override
    public final void onResumed(Download download) {
        ViewHelper.logDebug(new Object[]{Thread.currentThread()});
        int group = ((DownloadInfo) download).group;
        if (group == DownloadFontItem.GROUP_TTF) {
            updateDownloadTtf(download);
        } else if (group == DownloadFontItem.GROUP_TTF_SUBSET) {
            updateDownloadSubset(download, true);
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh state is created only on first launch; on recreation the parcelled state,
        // including its items, is reused.
        if(savedInstanceState == null) {
            state = new DownloadFontState();
        } else {
            state = savedInstanceState.getParcelable("DATA");
        }

        binding = new DownloadFontView(this);
        binding.post(new PostAction(7, this));
        // A swipe gesture invokes a ReloadAction bound to this activity.
        binding.swipeRefresh
                .setOnRefreshListener(new ReloadAction(this));
        // The binder is registered on the state's adapter before the adapter is attached to the
        // RecyclerView.
        state.adapter
                .register(DownloadFontItem.class, new ItemBinder(new IndexedMapper(6),
                        new IndexedMapper(7)));
        binding.recyclerView.setAdapter(state.adapter);
        setContentView(binding);
        attachBehavior(binding.appBar, binding.recyclerView,
                new IndexedFunction(2));
        // Called last because it needs both state and binding.swipeRefresh.
        loadFonts();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.font_ofl, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        // The license entry opens a web page with ACTION_VIEW, launched through
        // startActivitySafely.
        if (itemId == R.id.license) {
            String url = "https://app.example/html/license.html";
            Uri webpage = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            TextImageHelper.startActivitySafely(this, intent);

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Because the state carries its items, loadFonts after recreation takes the non-empty
        // branch and does not fetch again.
        outState.putParcelable("DATA", state);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The task is posted before this activity is added as a listener, and both happen on every
        // onStart.
        subscribeDownloads();
        FetchHolder.INSTANCE.fetchManager.addListener(this);
    }

    @Override
    public final void onStop() {
        FetchManager fetch = FetchHolder.INSTANCE.fetchManager;
        synchronized (fetch.lock) {
            // The TaskRunnable receives this activity and is posted while holding fetch.lock,
            // before super.onStop runs.
            fetch.dispatcher.post(new TaskRunnable(fetch, 2, this));
        }
        super.onStop();
    }
}
