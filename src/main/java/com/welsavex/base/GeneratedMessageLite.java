package com.welsavex.base;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the generated messages. dynamicMethod takes 1 (is initialized), 3 (message info),
 * 4 (new mutable instance), 5 (new builder) and 6 (default instance).
 */
public abstract class GeneratedMessageLite implements MessageBase {
    public static final Map<Class, GeneratedMessageLite> defaultInstances = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class type, GeneratedMessageLite defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    public Object createBuilder() {
        return dynamicMethod(5);
    }

    @Override
    public abstract Object dynamicMethod(int methodToInvoke);
}
