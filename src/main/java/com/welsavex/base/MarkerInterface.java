/*
 * An empty interface: implementing it adds only the type, no methods.
 */
package com.welsavex.base;

public interface MarkerInterface {
}
