/*
 * Builds a lookup table from Gson JsonToken ordinals to case numbers 1 to 6, so a switch over
 * token kinds can branch on an int; tokens not listed keep the array default of 0.
 */
package com.welsavex.base;

import com.google.gson.stream.JsonToken;

public abstract class JsonTokenSwitchMap {
    // Maps token ordinals to the case indexes used by switch statements.
    public static final int[] $SwitchMap$com$vector123$base$JsonTokenType = new int[JsonToken.values().length];

    static {
        // Each entry has its own try block, so a constant missing from the JsonToken loaded at run
        // time skips only that entry instead of failing the whole class setup.
        try {
            $SwitchMap$com$vector123$base$JsonTokenType[JsonToken.NUMBER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$vector123$base$JsonTokenType[JsonToken.STRING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$vector123$base$JsonTokenType[JsonToken.BOOLEAN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$vector123$base$JsonTokenType[JsonToken.BEGIN_ARRAY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$vector123$base$JsonTokenType[JsonToken.BEGIN_OBJECT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$vector123$base$JsonTokenType[JsonToken.NULL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
