/*
 * Blocking-mode string request: the decoded body, or a ParseError when gzip decoding fails, is
 * delivered to a RequestFuture that the calling thread waits on.
 */
package com.velviria.base.http.request;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.RequestFuture;
import com.velviria.base.http.HttpRequest;

public class SyncStringRequest extends RequestWrapper<String>
{
	public SyncStringRequest (HttpRequest httpRequest ,RequestFuture<String> future) {
		super(httpRequest, future);
	}


	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse networkResponse)
	{
		// This mode has no listener, so this only builds an HttpResponse that nothing receives.
		dispatchHttpResponse (networkResponse);
		String result = readBody(networkResponse);
		// The sentinel check matches the exact string readBody returns when gzip decoding fails.
		return result.equals("ParseError") ? Response.error(new ParseError()) :
				   Response.success (result, HttpHeaderParser.parseCacheHeaders(networkResponse));
	}
}
