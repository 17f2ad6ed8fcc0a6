package com.welsavex.base;

/**
 * Parameters whose use depends on kind; kind 0 acknowledges the purchase with token, kind 1 is
 * the download manager's logger.
 */
public final class AcknowledgeParams {
    public String token;

    public AcknowledgeParams(int kind) {
    }
}
