/*
 * Holds a download-font row binding and sends clicks on its action view to the downloader
 * listener, along with the bound item.
 */
package com.welsavex.base;

import android.view.View;

import com.welsavex.texttoimage.model.DownloadFontItem;

public final class FontItemViewHolder extends RecyclerViewHolder implements View.OnClickListener {
    public final DownloadFontItemView itemBinding;

    public DownloadFontItem item;
    public OnFontItemClickListener downloader;

    public FontItemViewHolder(DownloadFontItemView binding) {
        super(binding);
        itemBinding = binding;
        binding.actionView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // Neither item nor downloader is checked for null, so both must be assigned before a click
        // arrives.
        downloader.onItemClick(item);
    }
}
