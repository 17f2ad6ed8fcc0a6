package com.welsavex.base;

import com.welsavex.texttoimage.txt2img.R;

/**
 * The background textures with the text colour that reads well on each.
 */
public final class ColorItemPresets {
    public static final ColorItem[] ITEMS = {
            new ColorItem(R.drawable.texture_paper, 0xFF000000),
            new ColorItem(R.drawable.texture_linen, 0xFF000000),
            new ColorItem(R.drawable.texture_grid, 0xFF000000),
            new ColorItem(R.drawable.texture_slate, 0xFFFFFFFF),
            new ColorItem(R.drawable.texture_night, 0xFFFFFFFF)};
}
