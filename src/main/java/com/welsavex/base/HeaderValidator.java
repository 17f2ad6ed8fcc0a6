package com.welsavex.base;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.collections.CollectionsKt;

/**
 * Shared helpers.
 */
public final class HeaderValidator {
    /**
     * A list of one element.
     */
    public static List toList(Object element) {
        return CollectionsKt.listOf(element);
    }

    /** A header name is non-empty printable ASCII without spaces. */
    public static void checkName(String name) {
        if (name.length() == 0) {
            throw new IllegalArgumentException("name is empty");
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c <= ' ' || c >= '\u007f') {
                throw new IllegalArgumentException("Unexpected char " + (int) c + " at " + i + " in header name: " + name);
            }
        }
    }

    /** A header value is printable ASCII; a tab is allowed. */
    public static void checkValue(String value, String name) {
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c != '\t' && (c < ' ' || c >= '\u007f')) {
                throw new IllegalArgumentException("Unexpected char " + (int) c + " at " + i + " in " + name + " value");
            }
        }
    }

    /** A primitive cannot be a type argument. */
    public static void validateTypeArgument(Type type) {
        if (type instanceof Class && ((Class) type).isPrimitive()) {
            throw new IllegalArgumentException();
        }
    }

    public static String typeName(Type type) {
        return $Gson$Types.typeToString(type);
    }

    public static boolean isEqualParameterized(ParameterizedType a, ParameterizedType b) {
        return $Gson$Types.equals(a, b);
    }

    /**
     * A single source that runs the database query when subscribed.
     */
    public static TaggedSource create(DatabaseHandle database, Callable query) {
        return new TaggedSource(3, query);
    }
}
