/*
 * Observer whose kind selects the screen it updates. Kinds 0 and 1 put an emitted string into the
 * main editor. Kind 2 merges an emitted font list into the main model and marks loading with the
 * model's modified flag. Any other kind fills the archive list and drives its refresh layout.
 * Every kind logs errors; on error, kind 2 also clears modified and the default kind shows a
 * snackbar. Because each branch casts it, owner must be the activity that matches the kind.
 */
package com.welsavex.base;

import com.welsavex.texttoimage.activity.ArchiveActivity;
import com.welsavex.texttoimage.activity.MainActivity;
import com.welsavex.texttoimage.txt2img.R;

import java.util.Iterator;
import java.util.List;

public final class ResultObserver extends BaseObserver {

  public final int kind;
  public final ActivityRef owner;

  public ResultObserver(ActivityRef ref, int tag) {
    kind = tag;
    owner = ref;
  }

  @Override
  public void onSubscribe(Disposable disposable) {
    switch (kind) {
      case 2:
        MainActivity activity = (MainActivity) owner;
        // modified is set when the font load starts and is reset to false by onNext or onError,
        // whichever ends the stream.
        activity.model.modified = true;
        break;
      case 3:
        final ArchiveActivity a = (ArchiveActivity) owner;
        // Posts an ArchiveRefreshTask with code 2 to the refresh layout's queue; onNext later
        // posts code 0 and onError posts code 1.
        a.binding.refreshLayout.post(new ArchiveRefreshTask(this, 2));
        break;
    }
  }

  @Override
  public final void onNext(Object object) {
    switch (kind) {
      case 1: {
        String query = (String) object;
        MainActivity activity = (MainActivity) owner;
        activity.mainView.setEditorText(query, activity.style.gravity());
        break;
      }
      case 0: {
        String query = (String) object;
        MainActivity activity = (MainActivity) owner;
        activity.mainView.setEditorText(query, activity.style.gravity());
        break;
      }
      case 2: {
        List<FontItem> colors = (List<FontItem>) object;
        MainActivity activity = (MainActivity) owner;
        if (!colors.isEmpty()) {
          List<FontItem> list = activity.model.fontList;
          if (list != null) {
            // Drop every item with a non-negative id before adding the new ones.
            Iterator<FontItem> it = list.iterator();
            while (it.hasNext()) {
              if (it.next().id < 0) continue;
              it.remove();
            }
          }
          // noinspection ConstantConditions
          list.addAll(colors);
          // The saved fontIndex is marked selected only if it falls inside the merged list; for
          // example, index 5 on a 3-item list marks nothing.
          int index = activity.model.fontIndex;
          if (index >= 0 && index < list.size()) {
            list.get(index).selected = true;
          }
          activity.model.getFontAdapter().refresh();
        }
        // Cleared even when the emitted list is empty, so an empty result still ends the loading
        // state.
        activity.model.modified = false;
        break;
      }
      default: {
        List items = (List) object;
        ArchiveActivity a = (ArchiveActivity) owner;
        // The holder and its list adapter receive the same list, the no-data view follows the
        // list's emptiness, and pull-to-refresh is disabled once items arrive.
        a.adapter.items = items;
        ((ArchiveAdapter) a.adapter.listAdapter).setItems(items);
        a.binding.setNoDataViewVisibility(items.isEmpty());
        a.binding.refreshLayout.post(new ArchiveRefreshTask(this, 0));
        a.binding.refreshLayout.setEnabled(false);
        a.binding.recyclerView.setAdapter((ArchiveAdapter) a.adapter.listAdapter);
        break;
      }
    }
  }

  @Override
  public final void onError(Throwable t) {
    switch (kind) {
      default: {
        LogConfig.ensureInitialized();
        DebugLogger.log(t);
        final ArchiveActivity a = (ArchiveActivity) owner;
        a.binding.refreshLayout.post(new ArchiveRefreshTask(this, 1));
        SnackbarBuilder b = SnackbarBuilder.make(a.binding);
        b.message = a.getString(R.string.vv_something_went_wrong);
        b.show();
        break;
      }
      case 2: {
        LogConfig.ensureInitialized();
        DebugLogger.log(t);
        MainActivity activity = (MainActivity) owner;
        activity.model.modified = false;
        break;
      }
      case 1: {
        LogConfig.ensureInitialized();
        DebugLogger.log(t);
        break;
      }
      case 0: {
        LogConfig.ensureInitialized();
        DebugLogger.log(t);
        break;
      }
    }
  }
}
