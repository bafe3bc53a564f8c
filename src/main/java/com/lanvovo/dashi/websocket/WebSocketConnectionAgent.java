/*
 * Shares one RxWebSocket among subscribers while WebSocketService stays bound. Each subscription
 * increments a counter; the first binds the service with the socket URL and builds the socket, and
 * later ones receive the cached socket at once. When a stream completes, errors or is disposed,
 * doFinally decrements the counter, and the last one unbinds and clears the cache so the next
 * subscription starts over.
 */
package com.lanvovo.dashi.websocket;

import androidx.lifecycle.LifecycleObserver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;

/**
 * Binds WebSocketService and caches one RxWebSocket until every returned stream has ended.
 */
public class WebSocketConnectionAgent implements LifecycleObserver
{
	private RxWebSocket webSocket;
	private ServiceConnection serviceConnection;
	/**
	 * Live subscriptions from connectService; the binding is released only when this drops back to
	 * zero.
	 */
	private int subscriberCount;

	/**
	 * 获取websocket
	 */
	public Observable<RxWebSocket> connectService(final Context context, final String url, final RxWebSocketBuilder builder)
	{
		final Context appContext = context.getApplicationContext();
		return Observable.create(new ObservableOnSubscribe<RxWebSocket>()
		{
			@Override
			public void subscribe(final ObservableEmitter<RxWebSocket> emitter) throws Exception
			{
				subscriberCount++;
				// 如果已经连接, 直接返回
				if (webSocket != null)
				{
					emitter.onNext(webSocket);
					return;
				}
				serviceConnection = new ServiceConnection()
				{
					@Override
					public void onServiceConnected(ComponentName name, IBinder service)
					{
						((WebSocketService.ServiceBinder) service).getService().setWebSocket(webSocket);
					}

					@Override
					public void onServiceDisconnected(ComponentName name)
					{
						// Losing the service completes the stream, which runs doFinally and may
						// unbind.
						emitter.onComplete();
					}
				};
				Intent intent = WebSocketService.newIntent(appContext, url);
				boolean connectSuccess = appContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
				if (!connectSuccess)
				{
					emitter.onError(new NullPointerException("连接WebSocketService失败"));
				}
				else
				{
					// The socket is built only after bindService succeeds.
					webSocket = builder.build();
					emitter.onNext(webSocket);
				}
			}
		}).doFinally(new Action()
		{
			@Override
			public void run() throws Exception
			{
				if (--subscriberCount > 0)
				{
					return;
				}
				try
				{
					if (null != serviceConnection)
					{
						appContext.unbindService(serviceConnection);
					}
				}
				catch (Exception e)
				{
					// Unbind failures are only printed, and the finally block still clears the
					// cached socket.
					e.printStackTrace();
				}
				finally
				{
					webSocket = null;
				}
			}
		});
	}
}
