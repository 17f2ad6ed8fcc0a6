/*
 * A builder over a ListMessage: addChild() ensures the instance is mutable, then appends the
 * child.
 */
package com.welsavex.base;

public final class CollectionWrapper extends MessageBuilder {

    public final void addChild(SettingsMessage childId) {
        this.ensureMutable();
        ListMessage.addItem((ListMessage) this.instance, childId);
    }

    public CollectionWrapper(MessageBase instance) {
        super(instance);
    }

}
