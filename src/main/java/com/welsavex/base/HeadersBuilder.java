package com.welsavex.base;

import java.util.ArrayList;

/**
 * Collects headers for a HeaderList (kind 1).
 */
public final class HeadersBuilder {
    public final int kind;
    public final ArrayList<String> namesAndValues = new ArrayList<>(20);

    public HeadersBuilder(int kind) {
        this.kind = kind;
    }

    public HeaderList build() {
        return new HeaderList(namesAndValues.toArray(new String[0]));
    }

    /** Drops every value of the header, the name compared ignoring case. */
    public void removeAll(String name) {
        for (int i = namesAndValues.size() - 2; i >= 0; i -= 2) {
            if (name.equalsIgnoreCase(namesAndValues.get(i))) {
                namesAndValues.remove(i + 1);
                namesAndValues.remove(i);
            }
        }
    }

    /** Adds without checking the name and value; the value is trimmed. */
    public void addUnchecked(String name, String value) {
        namesAndValues.add(name);
        namesAndValues.add(value.trim());
    }
}
