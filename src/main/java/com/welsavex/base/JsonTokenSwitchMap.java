package com.welsavex.base;

public abstract class JsonTokenSwitchMap {
    // Maps token ordinals to the case indexes used by switch statements.
    public static final int[] $SwitchMap$com$vector123$base$JsonTokenType = new int[JsonTokenType.values().length];

    static {
        // Each entry has its own try, so a constant absent at run time leaves only its slot at 0
        // while the others still fill.
        try {
            $SwitchMap$com$vector123$base$JsonTokenType[JsonTokenType.NUMBER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$vector123$base$JsonTokenType[JsonTokenType.STRING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$vector123$base$JsonTokenType[JsonTokenType.BOOLEAN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$vector123$base$JsonTokenType[JsonTokenType.BEGIN_ARRAY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$vector123$base$JsonTokenType[JsonTokenType.BEGIN_OBJECT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$vector123$base$JsonTokenType[JsonTokenType.NULL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
