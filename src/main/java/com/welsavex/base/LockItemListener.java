/*
 * A subtype of ItemListener that adds no members.
 */
package com.welsavex.base;

public interface LockItemListener extends ItemListener {
}
