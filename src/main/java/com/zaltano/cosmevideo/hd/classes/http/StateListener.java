/*
 * Callback that receives a task and its new state each time setState changes it.
 */
package com.zaltano.cosmevideo.hd.classes.http;

public abstract interface StateListener
{
	public abstract void onStateChanged(ConnectionTask task, int state);
}
