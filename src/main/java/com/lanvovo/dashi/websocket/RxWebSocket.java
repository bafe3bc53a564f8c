/*
 * Public WebSocket facade that copies settings from an RxWebSocketBuilder, fills in defaults, and
 * hands every call to a WebSocketWorkerImpl created once in the constructor. Connect, send,
 * heartbeat and disconnect are passed through unchanged, so the worker holds all connection state.
 */
package com.lanvovo.dashi.websocket;

import android.content.Context;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class RxWebSocket implements WebSocketWorker
{
	private OkHttpClient       client;
	private Context            context;
	private boolean            debug;
	private Logger.LogDelegate logDelegate;
	private long           timeout;
	private TimeUnit       timeUnit;
	private SSLSocketFactory sslSocketFactory;
	private X509TrustManager trustManager;

	private WebSocketWorker worker;

	// 阻止 外界调用无参构造函数创建实例
	private RxWebSocket()
	{
	}

	RxWebSocket(RxWebSocketBuilder builder)
	{
		this.context = builder.context;
		this.debug = builder.debug;
		this.logDelegate = builder.logDelegate;
		// Without a supplied client, a new default OkHttpClient is used.
		this.client = builder.client == null ? new OkHttpClient() : builder.client;
		this.sslSocketFactory = builder.sslSocketFactory;
		this.trustManager = builder.trustManager;
		// A zero timeout becomes 1 and a null unit becomes seconds, so setTimeout(0, null) yields
		// one second; negative values pass through unchanged.
		this.timeout = builder.timeout == 0L ? 1L : builder.timeout;
		this.timeUnit = builder.timeUnit == null ? TimeUnit.SECONDS : builder.timeUnit;
		initWorker();
	}

	private void initWorker()
	{

		// Created once per instance, so every call on this object works on the same worker and its
		// connection.
		this.worker = new WebSocketWorkerImpl(context, debug, logDelegate, client, sslSocketFactory, trustManager, timeout, timeUnit);
	}

	@Override
	public Observable<WebSocketInfo> connect(String url)
	{
		return this.worker.connect(url);
	}

	@Override
	public Observable<Boolean> sendMessage(String id, String message)
	{
		return this.worker.sendMessage(id, message);
	}

	@Override
	public void disconnect()
	{
		this.worker.disconnect();
	}

	@Override
	public Observable<Boolean> startHeartBeat(String id, int period, TimeUnit unit, HeartBeatGenerateCallback callback)
	{
		return this.worker.startHeartBeat(id, period, unit, callback);
	}
}
