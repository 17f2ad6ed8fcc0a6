package com.welsavex.base;

import java.util.HashMap;
import java.util.Map;

/**
 * A coroutine context: elements found by key. An element is a context that holds itself.
 */
public class ExecContext {
    private final Map<Object, Object> elements = new HashMap<>();

    public ExecContext() {
    }

    public ExecContext(Object key) {
        elements.put(key, this);
    }

    public Object get(Object key) {
        return elements.get(key);
    }

    /**
     * This context's elements with other's added; other's win on equal keys.
     */
    public ExecContext plus(ExecContext other) {
        ExecContext sum = new ExecContext();
        sum.elements.putAll(elements);
        sum.elements.putAll(other.elements);
        return sum;
    }
}
