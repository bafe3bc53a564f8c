/*
 * Holds the status code and message of a failed request, built from a JSON error body. parse reads
 * "status", then "code", then falls back to -10000. It reads "msg", then "success", then falls
 * back to a fixed message. A body that is not valid JSON gets the same -10000 and fixed message
 * through applyNetworkError.
 */
package com.velviria.base.http.error;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpError
{
	public int statusCode;
	public String message;

	public HttpError ()
	{

	}
	public HttpError (int statusCode, String message)
	{
		this.statusCode = statusCode;
		this.message = message;
	}
	public String getMessage ()
	{
		return message;
	}

	public static HttpError parse (String bodyString)
	{
		JSONObject json = null;
		int status;
		String msg;
		try
		{
			json = new JSONObject(bodyString);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			return applyNetworkError(new HttpError());
		}

		try
		{
			status = json.getInt("status");
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			try
			{
				status = json.getInt("code");
			}
			catch (JSONException e2)
			{
				e2.printStackTrace();
				status = -10000;
			}
		}

		try
		{
			msg = json.getString("msg");
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			try
			{
				msg = json.getString("success");
			}
			catch (JSONException e1)
			{
				e1.printStackTrace();
				msg = "\u7db2\u7d61\u7570\u5e38,\u8acb\u7a0d\u5f8c\u91cd\u8a66!";
			}
		}

		return new HttpError(status, msg);
	}


	/**
	 * Overwrites both fields on the given object and returns that same instance, so callers can
	 * pass a fresh HttpError inline.
	 */
	public static HttpError applyNetworkError (HttpError error)
	{
		error.statusCode = -10000;
		error.message = "\u7db2\u7d61\u7570\u5e38,\u8acb\u7a0d\u5f8c\u91cd\u8a66!";
		return error;
	}

}
