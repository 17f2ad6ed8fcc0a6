/*
 * Declares an empty interface with no methods, so implementing it adds no behaviour.
 */
package com.welsavex.base;

public interface MarkerInterface2 {
}
