/*
 * Callback through which Transfer.setState reports each state change to its one listener.
 */
package com.zaltano.cosmevideo.hd.classes.network;

public abstract interface TransferListener {
    public abstract void onStateChanged(Transfer transfer, int state);
}
