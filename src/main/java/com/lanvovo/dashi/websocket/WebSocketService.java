package com.lanvovo.dashi.websocket;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Bound service that keeps the consult room's web socket (WebSocketConnectionAgent) alive while
 * something is bound to it, and closes the socket when the last client unbinds.
 */
public class WebSocketService extends Service {

    private static final String EXTRA_URL = "extra_web_socket_url";

    private final ServiceBinder binder = new ServiceBinder();
    private RxWebSocket webSocket;

    public static Intent newIntent(Context context, String url) {
        Intent intent = new Intent(context, WebSocketService.class);
        intent.putExtra(EXTRA_URL, url);
        return intent;
    }

    public void setWebSocket(RxWebSocket webSocket) {
        this.webSocket = webSocket;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        closeWebSocket();
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        closeWebSocket();
        super.onDestroy();
    }

    private void closeWebSocket() {
        if (webSocket != null) {
            webSocket.disconnect();
            webSocket = null;
        }
    }

    public class ServiceBinder extends Binder {
        public WebSocketService getService() {
            return WebSocketService.this;
        }
    }
}
