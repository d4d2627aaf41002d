/*
 * Runs a Request over Apache HttpClient and reports the outcome through the ConnectionTask state.
 * execute checks runnability and connectivity, then builds a fresh DefaultHttpClient with timeouts
 * and an optional proxy. It sends a GET with the parameters in the query, or a POST with them as a
 * form body, stores the headers and body stream, and sets 200 or -3. abort shuts down the client's
 * connections and, if the task was running or done, clears its results and marks it failed.
 */
package com.zaltano.cosmevideo.hd.classes.http;

import android.content.Context;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;

import com.zaltano.cosmevideo.hd.classes.network.ProxyHost;
import com.zaltano.cosmevideo.hd.classes.strings2.EncodedStrings;

public class HttpRequestTask extends ConnectionTask
{
	private HttpClient httpClient;

	public HttpRequestTask(Context context, Request request)
	{
		super(context, request);
	}

	public void attachEntity(HttpPost request, HttpEntity entity)
	{
		request.setEntity(entity);
	}

	@Override
	public boolean execute()
	{
		// Refuses to start while the task is running (-2) or after it succeeded (200).
		if (!isRunnable())
			return false;

		/*
		 * Check for network presence
		 */
		if (!hasNetwork())
		{
			setState(-4);
			return false;
		}

		// Clears any earlier error so a retry does not report a stale exception.
		setException(null);
		setState(-2);

		/*
		 * Build request and execute
		 */
		httpClient = new DefaultHttpClient();

		float timeout = getTimeout();

		// Seconds become milliseconds for both the read and connect timeouts, so 30 gives 30000;
		// zero or less keeps the client defaults.
		if (timeout > 0)
		{
			httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, (int) (timeout * 1000));
			httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, (int) (timeout * 1000));
		}
		
		ProxyHost proxyUrl = getProxy();

		if (proxyUrl != null)
		{
			HttpHost httpProxy = new HttpHost(proxyUrl.getHost(), proxyUrl.getPort(), EncodedStrings.PROXY_SCHEME);
			httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, httpProxy);
		}
		
		try
		{
			Request task = getRequest();

			HttpUriRequest request;
			// Method 0 sends the URL plus the query string from Request.toString; any other value
			// posts the encoded parameters to the bare URL.
			if (task.getMethod() == 0)
			{
				/*
				 * Get
				 */
				request = new HttpGet(task.toString());
			}
			else
			{
				/*
				 * Post
				 */
				HttpPost postRequest = new HttpPost(task.getUrl());

				try
				{
					String body = task.getBody();
					HttpEntity entity = new StringEntity(body);
					attachEntity(postRequest, entity);
				}
				catch (UnsupportedEncodingException ex)
				{
					// If the body can't be encoded, the POST goes out without an entity.
					ex.printStackTrace();
				}

				request = postRequest;
			}

			/*
			 * Add headers
			 */
			for (Map.Entry<?, ?> entry : ((Set<Map.Entry<?, ?>>) task.getHeaders().entrySet()))
			{
				request.addHeader(entry.getKey().toString(), entry.getValue().toString());
			}

			/*
			 * Process the request
			 */
			HttpResponse response = httpClient.execute(request);

			/*
			 * Status code
			 */
			int responseCode = response.getStatusLine().getStatusCode();

			/*
			 * Headers
			 */
			Map<String, String> headerMap = new HashMap<String, String>();

			// When a header name repeats, the map keeps only the last value.
			for (Header header : response.getAllHeaders())
			{
				headerMap.put(header.getName(), header.getValue());
			}

			setResponseHeaders(headerMap);

			/*
			 * Data
			 */
			HttpEntity entity = response.getEntity();
			// The stream is stored for non-2xx replies too, so the body of an error reply stays
			// readable.
			InputStream inputStream = entity == null ? null : entity.getContent();
			setInputStream(inputStream);

			// Any 2xx code counts as success: 204 becomes "204", which starts with 2, and the
			// state is set to 200 whatever the actual code was.
			if (("" + responseCode).startsWith("2"))
			{
				setState(200);
				return true;
			}
			setState(-3);
		}
		catch (OutOfMemoryError ex)
		{
			// An out-of-memory error is recorded as a failure with no exception object.
			setException(null);
			setState(-3);
		}
		catch (Exception ex)
		{
			setException(ex);
			setState(-3);
		}

		return false;
	}

	@Override
	public void abort()
	{
		if (httpClient != null)
			httpClient.getConnectionManager().shutdown();

		// Only a running or finished task is wiped; a pending, failed or offline task keeps its
		// state.
		if (isRunnable())
			return;

		setResponseHeaders(null);
		setInputStream(null);
		setException(null);
		setState(-3);
	}
}
