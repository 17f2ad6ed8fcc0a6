package com.welsavex.base;

import com.welsavex.texttoimage.model.DownloadFontItem;

/**
 * Handles a tap on a font row's action.
 */
public interface OnFontItemClickListener {
    void onItemClick(DownloadFontItem item);
}
