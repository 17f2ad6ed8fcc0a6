/*
 * Holds a fixed owner and a config that starts null and can be replaced.
 */
package com.welsavex.base;

public final class SlotHolder {
    public final Owner owner;
    public Config config;

    public SlotHolder(Owner owner) {
        this.owner = owner;
    }
}
