/*
 * A subtype of ListenerBase that declares no members of its own.
 */
package com.welsavex.base;

public interface DisplayListener extends ListenerBase {
}
