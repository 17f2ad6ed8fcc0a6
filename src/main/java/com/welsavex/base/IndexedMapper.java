package com.welsavex.base;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A mapper or callback whose work depends on kind. Each kind's body belongs to the call site that
 * builds it.
 */
public final class IndexedMapper implements Mapper, Func {
    public final int kind;

    public IndexedMapper(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 0 maps saved texts to archive rows. Kinds 8 and 9 map the server's font list: 8 sorts
     * it, 9 keeps it in the memory cache as "download_font_list", never expiring.
     */
    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0: {
                List<TextItem> items = new ArrayList<>();
                for (Object content : (List) value) {
                    items.add(new TextItem((TextContent) content));
                }
                return items;
            }
            case 8:
                Collections.sort((List) value);
                return value;
            case 9:
                TextImageHelper.getMemoryCache().store.put("download_font_list", new CacheEntry(-1L, value));
                return value;
            default:
                return value;
        }
    }

    /**
     * Kinds 6 and 7 get the result of a font download request (the request, or its error) and
     * kind 13 the cancelled downloads; they only log it.
     */
    @Override
    public void call(Object result) {
        ViewHelper.logDebug(new Object[]{kind, result});
    }
}
