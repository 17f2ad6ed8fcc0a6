package com.welsavex.base;

/**
 * The TLS socket adapter of a provider this platform does not have.
 */
public final class MissingProviderSocketAdapter implements SocketAdapter {
}
