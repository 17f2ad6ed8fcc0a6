package com.welsavex.base;

/**
 * Builds a message. It starts on the shared default instance and copies it on the first write.
 */
public class MessageBuilder {
    public final MessageBase defaultInstance;
    public MessageBase instance;

    public MessageBuilder(MessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = defaultInstance;
    }

    public final void ensureMutable() {
        if (instance == defaultInstance) {
            instance = (MessageBase) defaultInstance.dynamicMethod(4);
        }
    }
}
