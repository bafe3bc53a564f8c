/*
 * Callback-mode string request. Parsing first hands the raw response to the listener, then decodes
 * the body to text, which Volley delivers to listener.onSuccess or turns into a ParseError.
 */
package com.velviria.base.http.request;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.velviria.base.http.HttpListener;
import com.velviria.base.http.HttpRequest;

public class StringRequest extends RequestWrapper<String>
{
	public StringRequest (HttpRequest httpRequest ,HttpListener<String> listener) {
		super(httpRequest, listener);
	}


	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse networkResponse)
	{
		dispatchHttpResponse (networkResponse);
		String result = readBody(networkResponse);
		// parseCacheHeaders builds the cache entry from the response headers so Volley's cache can
		// honour them.
		return result.equals("ParseError") ? Response.error(new ParseError()) :
				   Response.success (result, HttpHeaderParser.parseCacheHeaders(networkResponse));
	}
}
