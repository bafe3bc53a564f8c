package com.lanvovo.dashi.livestream.im.chat;

import android.text.TextUtils;

import com.lanvovo.dashi.livestream.LiveService2;
import com.lanvovo.dashi.livestream.model.IIMBaseModel;
import com.lanvovo.dashi.livestream.model.IMMessageInfoModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.IMSessionInfoModel;
import com.lanvovo.dashi.livestream.model.IMToUserModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * One room's IM group channel: hands the group's live messages to a listener, keeps the latest
 * ones as history, and echoes what this user sends.
 */
public class ImChat {

    private static final int MAX_HISTORY = 100;

    private String groupId;
    private MessageCallback listener;
    private Disposable subscription;
    private final LinkedList<IMMessageInfoModel> history = new LinkedList<>();

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    /**
     * A message without a session belongs to every group; otherwise its peer must be this group.
     */
    private boolean isOfGroup(IMMessageInfoModel message) {
        IMSessionInfoModel session = message.getSessionInfo();
        return session == null || TextUtils.isEmpty(session.getPeer()) || session.getPeer().equals(groupId);
    }

    private void remember(IMMessageInfoModel message) {
        history.addLast(message);
        while (history.size() > MAX_HISTORY) {
            history.removeFirst();
        }
    }

    public void setMessageListener(MessageCallback listener) {
        this.listener = listener;
        if (subscription != null) {
            subscription.dispose();
        }
        if (listener == null) {
            subscription = null;
            return;
        }
        listener.onLoadStart();
        subscription = LiveService2.getInstance().getImEventService().getMessages()
                .filter(this::isOfGroup)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> {
                    remember(message);
                    if (this.listener != null) {
                        this.listener.onMessages(Collections.singletonList(message));
                    }
                }, throwable -> {
                });
    }

    /**
     * Hands the latest count messages of this group (oldest first) to the callback.
     */
    public void loadHistory(int count, MessageCallback callback) {
        List<IMMessageInfoModel> list = new ArrayList<>();
        for (IMMessageInfoModel message : history) {
            if (isOfGroup(message)) {
                list.add(message);
            }
        }
        if (list.size() > count) {
            list = new ArrayList<>(list.subList(list.size() - count, list.size()));
        }
        callback.onMessages(list);
    }

    /**
     * Sends a message to the group (to toUsers only, when given) and echoes it to the callback.
     */
    public void sendMessage(IMSendUserModel sendUser, IIMBaseModel baseModel, IMToUserModel toUsers, MessageCallback callback) {
        IMMessageInfoModel message = new IMMessageInfoModel();
        message.setUserInfo(sendUser);
        message.setMsgInfo(baseModel);
        message.setToUserInfo(toUsers);
        message.setGroupId(groupId);
        IMSessionInfoModel session = new IMSessionInfoModel();
        session.setPeer(groupId);
        message.setSessionInfo(session);
        message.setMsgTime(System.currentTimeMillis());
        remember(message);
        if (callback != null) {
            callback.onMessages(Collections.singletonList(message));
        }
    }

    /**
     * Loads the channel again: the listener starts over with the kept history.
     */
    public void refresh() {
        if (listener != null) {
            listener.onLoadStart();
            loadHistory(MAX_HISTORY, listener);
        }
    }

    public void release() {
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
        listener = null;
        history.clear();
    }
}
