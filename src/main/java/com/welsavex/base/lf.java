package com.welsavex.base;

import javax.net.ssl.SSLSocket;

/**
 * Makes a TLS socket adapter for the sockets it matches: b tells whether it matches, c makes it.
 */
public interface lf {
    boolean b(SSLSocket sslSocket);

    SocketAdapter c(SSLSocket sslSocket);
}
