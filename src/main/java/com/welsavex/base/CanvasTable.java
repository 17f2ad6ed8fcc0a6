/*
 * Two parallel tables with 16 entries each, indexed by preset slot. presetIds gives each canvas
 * name as a string resource, and presetTypes gives its icon drawable.
 */
package com.welsavex.base;

import com.welsavex.texttoimage.txt2img.R;

/**
 * The 16 canvas presets of the style page: name and icon per slot. Slot 0 must stay "auto
 * adjust" (TextStyle.sizeId 0 = height follows the text).
 */
public final class CanvasTable {
    /**
     * The position in this array is the slot number. Inserting or reordering entries shifts every
     * sizeId that refers to it. Slot 1 is the custom size.
     */
    public static final int[] presetIds = {
            R.string.canvas_auto_adjust, R.string.canvas_custom, R.string.canvas_phone, R.string.canvas_square,
            R.string.canvas_ig_9_16, R.string.canvas_4_5, R.string.canvas_3_4, R.string.canvas_2_3,
            R.string.canvas_1_2, R.string.canvas_5_4, R.string.canvas_4_3, R.string.canvas_3_2,
            R.string.canvas_16_9, R.string.canvas_desktop, R.string.canvas_article_cover, R.string.canvas_banner};
    /**
     * Must stay the same length and order as presetIds. Only slot 1, the custom one, uses the edit
     * icon.
     */
    public static final int[] presetTypes = {
            R.drawable.ic_crop_line, R.drawable.ic_crop_edit_2_line, R.drawable.ic_crop_line, R.drawable.ic_crop_line,
            R.drawable.ic_crop_line, R.drawable.ic_crop_line, R.drawable.ic_crop_line, R.drawable.ic_crop_line,
            R.drawable.ic_crop_line, R.drawable.ic_crop_line, R.drawable.ic_crop_line, R.drawable.ic_crop_line,
            R.drawable.ic_crop_line, R.drawable.ic_crop_line, R.drawable.ic_crop_line, R.drawable.ic_crop_line};
}
