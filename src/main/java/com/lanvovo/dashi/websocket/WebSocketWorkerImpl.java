package com.lanvovo.dashi.websocket;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * Web socket connections over OkHttp, one per url: connect emits the socket's events until it
 * closes; messages and heart beats go to the open socket of the url.
 */
class WebSocketWorkerImpl implements WebSocketWorker {

    private static final String TAG = "RxWebSocket";
    private static final int NORMAL_CLOSURE = 1000;

    private final OkHttpClient client;
    private final Map<String, WebSocket> sockets = new ConcurrentHashMap<>();

    WebSocketWorkerImpl(Context context, boolean debug, Logger.LogDelegate logDelegate, OkHttpClient client,
                        SSLSocketFactory sslSocketFactory, X509TrustManager trustManager, long timeout, TimeUnit timeUnit) {
        Logger.setDebug(debug);
        if (logDelegate != null) {
            Logger.setLogDelegate(logDelegate);
        }
        OkHttpClient.Builder builder = client.newBuilder().connectTimeout(timeout, timeUnit);
        if (sslSocketFactory != null && trustManager != null) {
            builder.sslSocketFactory(sslSocketFactory, trustManager);
        }
        this.client = builder.build();
    }

    @Override
    public Observable<WebSocketInfo> connect(final String url) {
        return Observable.<WebSocketInfo>create(emitter -> {
            Request request = new Request.Builder().url(url).build();
            final WebSocket socket = client.newWebSocket(request, new WebSocketListener() {
                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    Logger.log(TAG, "open %s", url);
                    sockets.put(url, webSocket);
                    emitter.onNext(WebSocketInfo.opened(webSocket));
                }

                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    emitter.onNext(WebSocketInfo.text(webSocket, text));
                }

                @Override
                public void onMessage(WebSocket webSocket, ByteString bytes) {
                    emitter.onNext(WebSocketInfo.bytes(webSocket, bytes));
                }

                @Override
                public void onClosing(WebSocket webSocket, int code, String reason) {
                    webSocket.close(NORMAL_CLOSURE, null);
                }

                @Override
                public void onClosed(WebSocket webSocket, int code, String reason) {
                    Logger.log(TAG, "closed %s: %d %s", url, code, reason);
                    sockets.remove(url, webSocket);
                    emitter.onNext(WebSocketInfo.closed());
                    emitter.onComplete();
                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                    Logger.log(TAG, "failure %s: %s", url, t.getMessage());
                    sockets.remove(url, webSocket);
                    emitter.tryOnError(t);
                }
            });
            emitter.setCancellable(() -> {
                sockets.remove(url, socket);
                socket.close(NORMAL_CLOSURE, null);
            });
        });
    }

    @Override
    public Observable<Boolean> startHeartBeat(final String url, int interval, TimeUnit timeUnit,
                                              final HeartBeatGenerateCallback messageCreator) {
        return Observable.interval(interval, timeUnit)
                .flatMap(tick -> sendMessage(url, messageCreator.generateHeartBeat()));
    }

    @Override
    public Observable<Boolean> sendMessage(final String url, final String msg) {
        return Observable.fromCallable(() -> {
            WebSocket socket = sockets.get(url);
            return socket != null && socket.send(msg);
        });
    }

    @Override
    public void disconnect() {
        for (WebSocket socket : sockets.values()) {
            socket.close(NORMAL_CLOSURE, null);
        }
        sockets.clear();
    }
}
