/*
 * Holds the shared state of one network task: its Request, a numeric state, a timeout, and the
 * response stream, headers and exception that subclasses fill in through the protected setters.
 * Subclasses supply execute and abort, and every state change goes through setState, which
 * notifies the StateListener. The states used are -1 pending, -2 running, -3 failed, -4 no network
 * and 200 succeeded. isRunnable allows a new run from -1, -3 or -4. getProxy and hasNetwork read
 * the active connection to choose a proxy and to skip work when offline.
 */
package com.zaltano.cosmevideo.hd.classes.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.InputStream;
import java.util.Map;

import com.zaltano.cosmevideo.hd.classes.network.ProxyHost;
import com.zaltano.cosmevideo.hd.classes.strings2.EncodedStrings;

public abstract class ConnectionTask
{
	protected Context context;
	private StateListener listener;
	private ProxyHost proxy;
	private Request request;
	private int state;
	private float timeout;
	private InputStream inputStream;
	private Map responseHeaders;
	private Exception exception;

	public ConnectionTask(Context context, Request request)
	{
		this.context = context;
		this.request = request;

		// Starts pending (-1) so a fresh task can run; the timeout is in seconds, which
		// HttpRequestTask turns into 30000 ms.
		this.state = -1;
		this.timeout = 30;
	}

	public ConnectivityManager getConnectivityManager(Context context)
	{
		return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
	}

	protected void setState(int state)
	{
		// The listener only hears real changes, so setting the same state twice fires once.
		if (state == this.state)
			return;

		this.state = state;
		if (this.listener != null)
			this.listener.onStateChanged(this, state);
	}

	public void setListener(StateListener listener)
	{
		this.listener = listener;
	}

	protected void setInputStream(InputStream inputStream)
	{
		this.inputStream = inputStream;
	}

	protected void setException(Exception exception)
	{
		this.exception = exception;
	}

	protected void setResponseHeaders(Map responseHeaders)
	{
		this.responseHeaders = responseHeaders;
	}

	public abstract boolean execute();

	public abstract void abort();

	public boolean isRunnable()
	{
		switch (this.state)
		{
			case -4:
			case -3:
			case -1:
				return true;
		}

		return false;
	}

	public Request getRequest()
	{
		return this.request;
	}

	public void reset()
	{
		abort();

		// The state is set directly, so the listener is not told about the return to -1.
		this.state = -1;
	}

	public InputStream getInputStream()
	{
		return this.inputStream;
	}

	public Map getResponseHeaders()
	{
		return this.responseHeaders;
	}

	public int getState()
	{
		return this.state;
	}

	public Exception getException()
	{
		return this.exception;
	}

	public float getTimeout()
	{
		return this.timeout;
	}

	public ProxyHost getProxy()
	{
		if (this.proxy == null)
			try
			{
				ConnectivityManager connManager = getConnectivityManager(this.context);

				NetworkInfo info = connManager.getActiveNetworkInfo();

				if (info != null)
				{
					String type = info.getExtraInfo();

					// A matching APN returns a new ProxyHost on port 80 on each call; the first
					// four names compare case-sensitively, the last one ignores case.
					if ((EncodedStrings.FIRST_PROXY_APN.equals(type)) || (EncodedStrings.SECOND_PROXY_APN.equals(type))
							|| (EncodedStrings.THIRD_PROXY_APN.equals(type)) || (EncodedStrings.FOURTH_PROXY_APN.equals(type)))
					{
						return new ProxyHost(EncodedStrings.DEFAULT_PROXY_HOST, 80);
					}
					if (EncodedStrings.ALTERNATE_PROXY_APN.equalsIgnoreCase(type))
					{
						return new ProxyHost(EncodedStrings.ALTERNATE_PROXY_HOST, 80);
					}
				}
			}
			catch (Exception ignored)
			{
			}

		return this.proxy;
	}

	public boolean hasNetwork()
	{
		try
		{
			NetworkInfo info = ((ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE))
					.getActiveNetworkInfo();

			return info != null;
		}
		catch (Exception ignored)
		{
		}

		// Any exception from the lookup falls through to true, so the task still tries to connect
		// when connectivity can't be read.
		return true;
	}
}
