/*
 * A GeneratedMessageLite whose repeated field is a plain ArrayList that addItem appends to;
 * dynamicMethod answers only request 4, with a new empty message, and throws for any other.
 */
package com.welsavex.base;

import java.util.ArrayList;

/**
 * A generated message holding a repeated SettingsMessage field.
 */
public final class ListMessage extends GeneratedMessageLite {
    public final ArrayList<SettingsMessage> items = new ArrayList<>();

    public static void addItem(ListMessage message, SettingsMessage item) {
        message.items.add(item);
    }

    @Override
    public Object dynamicMethod(int methodToInvoke) {
        if (methodToInvoke == 4) {
            return new ListMessage();
        }
        throw new UnsupportedOperationException();
    }
}
