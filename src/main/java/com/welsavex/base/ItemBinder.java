package com.welsavex.base;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.welsavex.texttoimage.model.DownloadFontItem;

import java.util.List;

/**
 * Kind 5: an archive row showing the start of the saved text; a tap hands the item to the action.
 * Kind 6: a font row of the download screen; its action starts, cancels or retries the download.
 */
public final class ItemBinder<T> extends ItemViewBinder<T, RecyclerViewHolder> implements OnFontItemClickListener {
    public final OpenDetailAction action;
    public final int kind;
    /** Kind 6: get the result of each download request. */
    public final IndexedMapper ok;
    public final IndexedMapper error;

    public ItemBinder(OpenDetailAction action, int kind) {
        this.action = action;
        this.kind = kind;
        this.ok = null;
        this.error = null;
    }

    public ItemBinder(IndexedMapper ok, IndexedMapper error) {
        this.action = null;
        this.kind = 6;
        this.ok = ok;
        this.error = error;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        if (kind == 6) {
            FontItemViewHolder holder = new FontItemViewHolder(new DownloadFontItemView(parent.getContext()));
            holder.downloader = this;
            return holder;
        }
        TextView textView = new TextView(parent.getContext());
        int padding = DisplayUtil.dpToPx(16.0f);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(16.0f);
        textView.setTextColor(Color.BLACK);
        textView.setMaxLines(3);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setBackgroundColor(Color.WHITE);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = 1;
        textView.setLayoutParams(params);
        return new RecyclerViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, T item) {
        TextItem textItem = (TextItem) item;
        ((TextView) holder.itemView).setText(textItem.content.text);
        holder.itemView.setOnClickListener(view -> action.invoke(textItem));
    }

    /**
     * Kind 6: "UPDATE_DOWNLOAD_PROGRESS" rebinds only the action and progress, "UPDATE_TYPEFACE"
     * only the preview face. A full bind also fetches the preview subset when it is missing.
     */
    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, T item, List<? extends Object> payloads) {
        if (kind != 6) {
            onBindViewHolder(holder, item);
            return;
        }
        FontItemViewHolder fontHolder = (FontItemViewHolder) holder;
        DownloadFontItem font = (DownloadFontItem) item;
        DownloadFontItemView view = fontHolder.itemBinding;
        fontHolder.item = font;
        boolean all = payloads.isEmpty();
        if (all || payloads.contains("UPDATE_DOWNLOAD_PROGRESS")) {
            view.actionView.setText(font.getActionText());
            view.progressView.setProgress(font.getDownloadProgress());
        }
        if (all || payloads.contains("UPDATE_TYPEFACE")) {
            view.nameView.setTypeface(font.getTypeface());
        }
        if (all) {
            view.nameView.setText(font.getLocalName());
            view.sizeView.setText(font.getTtfFileSize());
            if (font.isNeedDownloadTtfSubset()) {
                FetchHolder.INSTANCE.fetchManager.fetchRequest(font.getTtfSubsetRequest(), ok, error);
            }
        }
    }

    /**
     * Kind 6, by the row's action: download or retry, cancel, or nothing once done.
     */
    @Override
    public void onItemClick(DownloadFontItem item) {
        FetchManager fetch = FetchHolder.INSTANCE.fetchManager;
        int actionId = item.getActionId();
        if (actionId == 0 || actionId == 2) {
            fetch.fetchRequest(item.getTtfRequest(), ok, error);
        } else if (actionId == 1) {
            fetch.cancelById(item.getDownloadTtfId());
        }
    }
}
