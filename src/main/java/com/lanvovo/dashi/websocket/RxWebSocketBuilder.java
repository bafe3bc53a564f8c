/*
 * Collects options for an RxWebSocket through chained setters and passes itself to the
 * package-private constructor in build, where unset values get defaults.
 */
package com.lanvovo.dashi.websocket;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class RxWebSocketBuilder
{
	OkHttpClient                         client;
	boolean                              debug;
	Logger.LogDelegate                   logDelegate;
	Context                              context;
	long                          timeout;
	TimeUnit                      timeUnit;
	X509TrustManager              trustManager;
	SSLSocketFactory              sslSocketFactory;

	public RxWebSocketBuilder(Context context)
	{
		// Keeps only the application context, so the socket does not hold on to an activity.
		this.context = context.getApplicationContext();
	}

	public RxWebSocketBuilder setDebug(boolean debug)
	{
		this.debug = debug;
		return this;
	}

	public RxWebSocketBuilder setLogDelegate(Logger.LogDelegate logDelegate)
	{
		// Installs the delegate on the static Logger right away, so it affects all Logger output
		// in the process.
		Logger.setLogDelegate(logDelegate);
		return this;
	}

	public RxWebSocketBuilder setClient(OkHttpClient client)
	{
		this.client = client;
		return this;
	}

	public RxWebSocketBuilder setTimeout(long timeout,TimeUnit timeUnit){
		this.timeout = timeout;
		this.timeUnit = timeUnit;
		return this;
	}

	/**
	 * Each call creates a new, independent RxWebSocket.
	 */
	public RxWebSocket build(){
		return new RxWebSocket(this);
	}
}
