package com.welsavex.base;

/**
 * A generated message: dynamicMethod answers the generated code's requests (4 makes a new mutable
 * instance).
 */
public interface MessageBase {
    Object dynamicMethod(int methodToInvoke);
}
