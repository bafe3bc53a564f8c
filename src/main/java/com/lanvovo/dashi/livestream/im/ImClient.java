package com.lanvovo.dashi.livestream.im;

import com.lanvovo.dashi.livestream.LiveService2;
import com.lanvovo.dashi.livestream.model.IMResultModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * The calls into the IM cloud: login, joining and leaving a room's group, listening for messages.
 * The IM cloud is not part of this app (no connection is made): login and joining answer success
 * so that the rooms open, and the listeners hear what the live module's IM event stream carries.
 */
public class ImClient {

    private static final Map<IMMessageListener, Disposable> listeners = new HashMap<>();

    private static String groupId;

    public static Observable<IMResultModel> login(String userId, String sign) {
        return Observable.just(new IMResultModel(IMResultModel.CODE_SUCCESS, "ok"));
    }

    public static Observable<IMResultModel> joinGroup(String groupId) {
        ImClient.groupId = groupId;
        return Observable.just(new IMResultModel(IMResultModel.CODE_SUCCESS, "ok"));
    }

    /**
     * Logs in again with a new IM token (after the old one ran out).
     */
    public static void reconnect(String token) {
    }

    /**
     * Leaves the group of a room.
     */
    public static void sendExit(String groupName) {
        if (groupName != null && groupName.equals(groupId)) {
            groupId = null;
        }
    }

    public static synchronized void addMessageListener(IMMessageListener listener) {
        if (listeners.containsKey(listener)) {
            return;
        }
        listeners.put(listener, LiveService2.getInstance().getImEventService().getMessages()
                .subscribe(message -> listener.onNewMessages(Collections.singletonList(message))));
    }

    public static synchronized void removeMessageListener(IMMessageListener listener) {
        Disposable disposable = listeners.remove(listener);
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
