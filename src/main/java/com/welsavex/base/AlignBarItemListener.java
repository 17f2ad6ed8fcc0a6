/*
 * Applies a pick from one of the style page's lists to the shared EditorState, the activity's
 * TextStyle and the editor view, then redraws the affected rows. The selection is held in two
 * places: each item's selected flag and the index in the model. Both are updated together so the
 * list rows and the model agree.
 */
package com.welsavex.base;

import androidx.recyclerview.widget.RecyclerView;

import com.welsavex.texttoimage.activity.MainActivity;

import java.util.List;

/**
 * Picks on the style page's lists: 1 a font (the editor's typeface), 0 a border style (the
 * editor's padding). The old and new rows are redrawn to move the selection mark.
 */
public final class AlignBarItemListener implements ItemListener {
    public final MainActivity activity;
    public final TextStylePanel panel;
    public final int kind;

    public AlignBarItemListener(MainActivity activity, TextStylePanel panel, int kind) {
        this.activity = activity;
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public void onItemAction(Object item) {
        EditorState model = activity.model;
        TextStyle style = activity.style;
        if (kind == 1) {
            FontItem font = (FontItem) item;
            List fonts = model.fontList;
            // The previous index can be out of range, for example -1 when no font was picked yet,
            // which is why it is checked before its flag is cleared.
            int old = model.fontIndex;
            if (old >= 0 && old < fonts.size()) ((FontItem) fonts.get(old)).selected = false;
            font.selected = true;
            // The index is looked up in the model's list rather than passed in, so it follows the
            // item's position there.
            model.fontIndex = fonts.indexOf(font);
            style.font = font;
            // typefaceStyle comes from the current style, so a bold or italic setting is kept
            // across a font change.
            activity.mainView.editor.setTypeface(font.getTypeface(), style.typefaceStyle);
            refresh(panel.fontList, old, model.fontIndex);
            panel.fontList.smoothScrollToPosition(model.fontIndex);
        } else {
            BorderItem border = (BorderItem) item;
            List borders = model.getBorderList();
            int old = model.borderSelection;
            ((BorderItem) borders.get(old)).selected = false;
            border.selected = true;
            model.borderSelection = borders.indexOf(border);
            // border.index both indexes BorderStyles.ALL and is what the style stores.
            style.borderStyle = border.index;
            activity.mainView.setBorderStyle(BorderStyles.ALL[border.index]);
            refresh(panel.borderList, old, model.borderSelection);
        }
    }

    /**
     * Redraws the old row to drop its mark and the current row to show it. A negative old index,
     * meaning nothing was picked before, is skipped. When old equals current, the same row is
     * notified twice.
     */
    private static void refresh(RecyclerView list, int old, int current) {
        RecyclerView.Adapter adapter = list.getAdapter();
        if (old >= 0) adapter.notifyItemChanged(old);
        adapter.notifyItemChanged(current);
    }
}
