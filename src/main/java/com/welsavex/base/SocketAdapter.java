package com.welsavex.base;

/**
 * Configures the TLS extensions of a socket for one TLS provider.
 */
public interface SocketAdapter {
}
