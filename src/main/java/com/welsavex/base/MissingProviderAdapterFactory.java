package com.welsavex.base;

import javax.net.ssl.SSLSocket;

public final class MissingProviderAdapterFactory implements SocketAdapterFactory {
    /**
     * matchesSocket returns false for every socket; create builds a new
     * MissingProviderSocketAdapter on each call.
     */
    @Override
    public final boolean matchesSocket(SSLSocket sSLSocket) {
        return false;
    }

    @Override
    public final SocketAdapter create(SSLSocket sSLSocket) {
        return new MissingProviderSocketAdapter();
    }
}
