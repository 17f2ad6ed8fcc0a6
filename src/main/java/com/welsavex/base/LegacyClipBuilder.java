package com.welsavex.base;

import android.content.ClipData;

/**
 * The payload below API 31, which has no ContentInfo: the builder itself carries the clip and
 * its source.
 */
public final class LegacyClipBuilder implements ClipBuilder {
    public ClipData clip;
    public int source;

    @Override
    public Object build() {
        return this;
    }
}
