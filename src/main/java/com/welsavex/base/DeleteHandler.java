package com.welsavex.base;

import com.welsavex.texttoimage.activity.ArchiveActivity;
import com.welsavex.texttoimage.db.AppDatabase;

import java.util.List;

/**
 * Gets the position of a row the detail screen deleted: removes it from the list and the
 * TextContent table, and shows the no-data view once the list is empty.
 */
public final class DeleteHandler extends BaseObserver {
    public final ArchiveActivity activity;
    public final List items;

    public DeleteHandler(ArchiveActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onNext(Object value) {
        int position = (Integer) value;
        TextItem item = (TextItem) items.remove(position);
        AppDatabase.getInstance().getTextContentDao().delete(item.content.id);
        activity.binding.recyclerView.getAdapter().notifyItemRemoved(position);
        activity.binding.setNoDataViewVisibility(items.isEmpty());
    }
}
