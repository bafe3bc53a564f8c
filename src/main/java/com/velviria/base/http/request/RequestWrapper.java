/*
 * Adapts an HttpRequest description into a Volley Request, taking the method, URL, headers,
 * params, content type, priority and retry policy from it. The constructor picks the delivery
 * mode: either an HttpListener gets callbacks, or a RequestFuture gets the result for a blocking
 * caller. Subclasses call dispatchHttpResponse and then readBody from parseNetworkResponse. Volley
 * then calls deliverResponse or deliverError, which route the result to whichever mode is set.
 */
package com.velviria.base.http.request;

import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.velviria.base.http.HttpListener;
import com.velviria.base.http.HttpRequest;
import com.velviria.base.http.HttpResponse;
import com.velviria.base.http.error.HttpError;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public abstract class RequestWrapper<T> extends Request<T>
{
	protected HttpListener<T> listener;
	protected HttpRequest httpRequest;
	protected RequestFuture<T> future;

	public RequestWrapper (HttpRequest httpRequest ,HttpListener<T> listener)
	{
		// Volley gets no error listener because deliverError is overridden and routes errors
		// itself.
		super(httpRequest.getMethod(), httpRequest.getUrl(), null);
		this.httpRequest = httpRequest;
		this.listener = listener;
		// httpRequest must already be assigned, because the overridden getRetryPolicy reads it;
		// this copies that policy into Volley's own field.
		setRetryPolicy(getRetryPolicy());
	}

	public RequestWrapper (HttpRequest httpRequest ,RequestFuture<T> future)
	{
		super(httpRequest.getMethod(), httpRequest.getUrl(), null);
		this.httpRequest = httpRequest;
		this.future = future;
		this.setRetryPolicy(getRetryPolicy());
	}

	@Override
	public String getUrl()
	{
		try
		{
			// For GET, params go into the query string URL-encoded, in map order. For example,
			// {a=1, b=x y} gives "url?a=1&b=x%20y".
			if (getMethod() == Method.GET && getParams() != null && getParams().size() > 0)
			{
				String paramsEncoding = encodeParams();

				StringBuilder url = new StringBuilder();
				// If every param value is null the encoding is empty and the URL is returned
				// unchanged. A URL already ending in "?" gets no second one, so "x?" plus {a=1}
				// gives "x?a=1".
				if (!TextUtils.isEmpty(paramsEncoding))
				{
					if(!httpRequest.getUrl().endsWith("?")) url.append("?");
					url.append(paramsEncoding);
				}

				return httpRequest.getUrl() + url.toString();
			}
		}
		catch (AuthFailureError e)
		{
			// ignore
		}

		// Non-GET methods, empty or null params, and an AuthFailureError from getParams all end
		// here with the plain URL.
		return httpRequest.getUrl();
	}

	public String encodeParams() throws AuthFailureError
	{
		StringBuilder encodedParams = new StringBuilder();
		Map<String, String> params = getParams();

		for (Map.Entry<String, String> entry : params.entrySet())
		{
			// A null value drops the whole pair, key included, rather than sending an empty value.
			if(entry.getValue() == null) continue;
			encodedParams.append(Uri.encode(entry.getKey()));
			encodedParams.append('=');
			encodedParams.append(Uri.encode(entry.getValue()));
			encodedParams.append('&');
		}

		if (encodedParams.length() > 0)
		{
			// drop the trailing '&'
			return encodedParams.substring(0, encodedParams.length() - 1);
		}

		return encodedParams.toString();
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError
	{
		return httpRequest.getHeaders();
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError
	{
		return httpRequest.getParams();
	}

	@Override
	public String getBodyContentType()
	{
		return httpRequest.getEncoding();
	}

	@Override
	public Priority getPriority()
	{
		// Maps by enum constant name, so each HttpRequest priority name must match a Volley
		// Priority name or valueOf throws IllegalArgumentException.
		return Priority.valueOf(httpRequest.getPriority().name());
	}

	@Override
	public RetryPolicy getRetryPolicy() {
		return httpRequest.getRetryPolicy();
	}

	public void dispatchHttpResponse (NetworkResponse networkResponse)
	{
		// Runs from parseNetworkResponse, so the listener sees the raw response on Volley's worker
		// thread, before the parsed result is delivered.
		if (networkResponse == null) return;
		HttpResponse httpResponse = new HttpResponse(networkResponse.statusCode, networkResponse.data,
				networkResponse.headers, networkResponse.notModified, networkResponse.networkTimeMs);
		if (this.listener != null) {this.listener.onResponse(httpResponse);}
	}

	public String readBody (NetworkResponse networkResponse)
	{
		StringBuilder sb = new StringBuilder();
		String contentEncoding = networkResponse.headers.get("Content-Encoding");
		// Lines of the decompressed body are joined with no separator, so line breaks inside a
		// gzip body are lost; an uncompressed body keeps them.
		if (!TextUtils.isEmpty(contentEncoding) && contentEncoding.contains("gzip"))
		{
			ByteArrayInputStream bais = null;
			GZIPInputStream gzis = null;
			InputStreamReader reader = null;
			BufferedReader in = null;
			try
			{
				// 解gzip压缩
				bais = new ByteArrayInputStream(networkResponse.data);
				gzis = new GZIPInputStream(bais);
				reader = new InputStreamReader(gzis);
				in = new BufferedReader(reader);
				String readed = null;
				while ((readed = in.readLine()) != null)
				{
					sb.append(readed);
				}
				in.close();
				reader.close();
				gzis.close();
			}
			catch (IOException e)
			{
				if (gzis != null) try { gzis.close(); } catch (IOException ignored) {}
				// Subclasses compare against this exact string to detect a failed decode and turn
				// it into a ParseError.
				return "ParseError";
			}
		}
		else
		{
			// new String(byte[]) decodes with the platform default charset, ignoring any charset
			// in the response headers.
			sb.append(new String(networkResponse.data));
		}
		return sb.toString();
	}
	@Override
	protected void deliverResponse(T t)
	{
		if (listener != null)
		{
			listener.onSuccess(t);
			// The listener always gets onSuccess first and then onStart; deliverError keeps the
			// same order after onError.
			listener.onStart ();
		}

		if (future != null){
			future.onResponse(t);
		}
	}

	@Override
	public void deliverError(VolleyError volleyError)
	{
		// In future mode the raw VolleyError goes to the waiting caller and the listener path is
		// skipped.
		if (future != null)
		{
			future.onErrorResponse(volleyError);
			return;
		}

		if (listener == null)
			return;

		NetworkResponse networkResponse = volleyError.networkResponse;
		HttpError error = null;
		// An HTTP error with a body is parsed by HttpError.parse. With no response at all, such as
		// a timeout or no connection, the error gets status -10000 and the fixed message.
		if (networkResponse != null)
		{
			String bodyString = new String(networkResponse.data);
			error = HttpError.parse(bodyString);
			listener.onError(error);
			listener.onStart ();
		}
		else
		{
			error = new HttpError();
			listener.onError(HttpError.applyNetworkError(error));
			listener.onStart ();
		}
	}
}
