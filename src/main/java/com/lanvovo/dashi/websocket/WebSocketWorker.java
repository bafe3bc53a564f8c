/*
 * Contract for a websocket client keyed by URL: connect yields state events, while the heartbeat
 * and send calls emit Boolean results.
 */
package com.lanvovo.dashi.websocket;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public interface WebSocketWorker {

    Observable<WebSocketInfo> connect(String url);

    Observable<Boolean> startHeartBeat(String url,int interval,TimeUnit timeUnit,HeartBeatGenerateCallback messageCreator);

    Observable<Boolean> sendMessage(String url,String msg);

    void disconnect();
}
