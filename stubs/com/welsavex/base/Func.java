// Replaces Fetch2's Func (com.tonyodev.fetch2core.Func): a callback with one result.
package com.welsavex.base;

public interface Func {
    void call(Object result);
}
