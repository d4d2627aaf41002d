/*
 * Describes one HTTP call: its URL, a method code, ordered headers and ordered parameters, which
 * are encoded either as a query string or as a form body.
 */
package com.zaltano.cosmevideo.hd.classes.http;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

import com.zaltano.cosmevideo.hd.classes.strings2.EncodedStrings;
import com.zaltano.cosmevideo.hd.classes.bitmap.cache.PercentEncoder;

public class Request
{
	private Map headers;
	private Map parameters;
	private boolean encoded;
	private String url;
	private int method;

	public Request(String url)
	{
		this.url = url;
		this.method = 0;
		this.parameters = new LinkedHashMap();
	}

	/**
	 * Created lazily; the LinkedHashMap keeps insertion order, and HttpRequestTask adds the
	 * headers in that order.
	 */
	public synchronized Map getHeaders()
	{
		if (this.headers == null)
		{
			this.headers = new LinkedHashMap();
		}

		return this.headers;
	}

	public synchronized void putHeader(String key, Object value)
	{
		if (this.headers == null)
		{
			this.headers = new LinkedHashMap();

			this.headers.put(key, value);
		}
		else
		{
			this.headers.put(key, value);
		}
	}

	public int getMethod()
	{
		return this.method;
	}

	public String getUrl()
	{
		return this.url;
	}

	/**
	 * Parameters with null values are skipped, so {a=1, b=null, c="x y"} gives "a=1&c=x+y". When
	 * the encoded flag is set, the result is percent-encoded again.
	 */
	public String getBody()
	{
		String body = "";

		if (!this.parameters.isEmpty())
		{
			List<NameValuePair> params = new ArrayList<NameValuePair>();

			for (String key : (Set<String>) this.parameters.keySet())
			{
				Object value = this.parameters.get(key);

				if (value != null)
				{
					params.add(new BasicNameValuePair(key, value.toString()));
				}
			}

			body = URLEncodedUtils.format(params, EncodedStrings.PARAMETER_CHARSET);

			if (this.encoded)
			{
				body = PercentEncoder.encode(body);
			}
		}

		return body;
	}

	@Override
	public String toString()
	{
		String body = getBody();

		// With no parameters the bare URL is returned, without a trailing question mark.
		if (body.equals(""))
			return this.url;

		return this.url + "?" + body;
	}
}
