/*
 * Hands a SettingsMessage default instance to the MessageBuilder base constructor and adds nothing
 * else.
 */
package com.welsavex.base;

/**
 * The builder of SettingsMessage.
 */
public final class SettingsMessageBuilder extends MessageBuilder {
    public SettingsMessageBuilder(SettingsMessage defaultInstance) {
        super(defaultInstance);
    }
}
