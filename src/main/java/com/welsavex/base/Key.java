package com.welsavex.base;

/**
 * The name of an encoded field.
 */
public final class Key {
    public final String name;

    public Key(String name) {
        this.name = name;
    }

    public static Key of(String name) {
        return new Key(name);
    }
}
