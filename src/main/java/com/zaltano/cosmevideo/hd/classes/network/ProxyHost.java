/*
 * Immutable host and port pair, set once by the constructor and only read afterwards through the
 * getters.
 */
package com.zaltano.cosmevideo.hd.classes.network;

public class ProxyHost {
    private final String host;
    private final int port;

    public ProxyHost(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }
}
