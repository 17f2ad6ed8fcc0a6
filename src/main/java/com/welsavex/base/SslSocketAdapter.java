package com.welsavex.base;

import javax.net.ssl.SSLSocket;

public final class SslSocketAdapter implements lf {
    /**
     * b returns false for every socket; c builds a new p7 on each call.
     */
    @Override
    public final boolean b(SSLSocket sSLSocket) {
        return false;
    }

    @Override
    public final SocketAdapter c(SSLSocket sSLSocket) {
        return new p7();
    }
}
