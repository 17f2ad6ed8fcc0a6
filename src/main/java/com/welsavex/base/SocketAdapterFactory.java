package com.welsavex.base;

import javax.net.ssl.SSLSocket;

/**
 * Makes a TLS socket adapter for the sockets it matches: matchesSocket tells whether it matches,
 * create makes it.
 */
public interface SocketAdapterFactory {
    boolean matchesSocket(SSLSocket sslSocket);

    SocketAdapter create(SSLSocket sslSocket);
}
