/*
 * Shows a list of archived text items and acts on the result that comes back from another
 * activity. On create it builds an ArchiveViewModel, registers a TextItem binder with an
 * OpenDetailAction, and reads from the text-content DAO's database. That query is subscribed on
 * the IO scheduler and delivered on the main scheduler to a ResultObserver. When a result arrives
 * with request code 1, it finds the row whose content id matches the returned id and, for type 1,
 * passes that row's position to a DeleteHandler along with the shared item list. Both
 * subscriptions are scoped to the activity's ON_DESTROY event.
 */
package com.welsavex.texttoimage.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.welsavex.base.ActivityRef;
import com.welsavex.base.ArchiveView;
import com.welsavex.base.ArchiveViewModel;
import com.welsavex.base.BaseScheduler;
import com.welsavex.base.DeleteHandler;
import com.welsavex.base.DisplayUtil;
import com.welsavex.base.Errors;
import com.welsavex.base.HeaderValidator;
import com.welsavex.base.IndexedFunction;
import com.welsavex.base.IndexedMapper;
import com.welsavex.base.IoSchedulers;
import com.welsavex.base.ItemAdapter;
import com.welsavex.base.ItemBinder;
import com.welsavex.base.LifecycleEvent;
import com.welsavex.base.OpenDetailAction;
import com.welsavex.base.ResultObserver;
import com.welsavex.base.Scope;
import com.welsavex.base.ScopeConverter;
import com.welsavex.base.ScopedSingleObserver;
import com.welsavex.base.SingleOperator;
import com.welsavex.base.SingleStream;
import com.welsavex.base.TaggedSource;
import com.welsavex.base.TextItem;
import com.welsavex.base.UiSchedulers;
import com.welsavex.texttoimage.db.AppDatabase;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class ArchiveActivity extends ActivityRef {
    public static final int DEFAULT_VALUE = 0;
    public ArchiveViewModel adapter;
    public ArchiveView binding;

    @Override
    public final void onActivityResult(int requestCode, int resultCode,
                                       Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The negated condition lets execution continue only when requestCode is 1, the result is
        // RESULT_OK and data is non-null. Every other result is ignored once super has seen it.
        if (!(requestCode != 1 || resultCode != Activity.RESULT_OK
                || data == null)) {

            // A missing TYPE extra reads as 0, and 0 means there is nothing to do.
            int type = data.getIntExtra("TYPE", DEFAULT_VALUE);
            if (type != DEFAULT_VALUE) {
                // A missing DATA extra also reads as 0, so an item whose content id is 0 can never
                // be matched here.
                int id = data.getIntExtra("DATA", DEFAULT_VALUE);

                if (id != DEFAULT_VALUE) {
                    List items = adapter.items;
                    // If the list has not been filled yet, there is nothing to search.
                    if (items == null) {
                        return;
                    }

                    // Locate the item with the returned id
                    int position = -1;

                    // Linear scan that stops at the first match. For example, with content ids [7,
                    // 3, 9] and a returned id of 3, position becomes 1.
                    for (int i = DEFAULT_VALUE; i < items.size(); i++) {
                        TextItem item = (TextItem) items.get(i);
                        if (item.content.id == id) {
                            position = i;
                            break;
                        }
                    }

                    // The returned id is not in the current list, so nothing happens.
                    if (position == -1) {
                        return;
                    }

                    // Only type 1 is acted on; any other non-zero type falls through with no
                    // effect.
                    if (type == 1) {
                        Integer boxedPosition = position;
                        TaggedSource source = new TaggedSource(4, boxedPosition);
                        TimeUnit unit = TimeUnit.MILLISECONDS;
                        BaseScheduler scheduler = UiSchedulers.main();
                        Objects.requireNonNull(unit, "unit is null");
                        SingleStream stream = new SingleOperator(source, scheduler)
                                .subscribeOn(UiSchedulers.main())
                                .observeOn(UiSchedulers.main());
                        // The subscription's scope comes from the ON_DESTROY lifecycle event of
                        // this activity.
                        ScopeConverter converter = DisplayUtil.autoDispose(
                                ArchiveViewModel.observeLifecycle(
                                        this, LifecycleEvent.ON_DESTROY));
                        DeleteHandler deleteHandler = new DeleteHandler(this, items);
                        Scope scope = converter.scope;
                        // A NullPointerException thrown by subscribe propagates unchanged.
                        try {
                            stream.subscribe(new ScopedSingleObserver(scope, deleteHandler));
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            // Fatal errors are rethrown, others are wrapped
                            Errors.throwIfFatal(e);
                            NullPointerException npe = new NullPointerException("subscribeActual failed");
                            npe.initCause(e);
                            throw npe;
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model must exist before its itemAdapter can take the TextItem registration
        // below.
        adapter = new ArchiveViewModel(5);
        ((ItemAdapter) adapter.itemAdapter).register(TextItem.class,
                new ItemBinder(new OpenDetailAction(1, this), 5));
        binding = new ArchiveView(this);
        setContentView(binding);
        attachBehavior(binding.appBar, binding.recyclerView,
                new IndexedFunction(0));

        // The source is built on the database of the text-content DAO, taken from the AppDatabase
        // singleton.
        TaggedSource archives = HeaderValidator.create(
                AppDatabase.getInstance().getTextContentDao().database,
                new IndexedFunction(6));
        IndexedMapper mapper = new IndexedMapper(0);
        // The query runs on the IO scheduler and its result is observed on the main scheduler, so
        // ResultObserver receives it on the UI thread.
        SingleStream stream = new SingleOperator(archives, mapper, 3)
                .subscribeOn(IoSchedulers.IO).observeOn(UiSchedulers.main());
        ScopeConverter converter = DisplayUtil.autoDispose(ArchiveViewModel.observeLifecycle(
                this, LifecycleEvent.ON_DESTROY));
        ResultObserver resultObserver = new ResultObserver(this, 3);
        Scope scope = converter.scope;
        // Errors from subscribe are handled the same way as in onActivityResult:
        // NullPointerException as is, fatal errors rethrown, anything else wrapped in a
        // NullPointerException with the original as its cause.
        try {
            stream.subscribe(new ScopedSingleObserver(scope, resultObserver));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            Errors.throwIfFatal(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
    }
}
