/*
 * Wraps the platform ContentInfo.Builder so callers can build a content payload from a clip.
 */
package com.welsavex.base;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Builds the platform's ContentInfo (API 31 and above).
 */
public final class PlatformClipBuilder implements ClipBuilder {
    public final ContentInfo.Builder builder;

    public PlatformClipBuilder(ClipData clip, int source) {
        // source is one of ContentInfo's SOURCE_ values.
        builder = new ContentInfo.Builder(clip, source);
    }

    @Override
    public Object build() {
        return builder.build();
    }
}
