package com.welsavex.base;

/**
 * Work run inside a guarded (transactional) section, giving a result.
 */
public interface GuardedSection {
    Object execute();
}
