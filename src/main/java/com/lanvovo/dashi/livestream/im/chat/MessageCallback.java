package com.lanvovo.dashi.livestream.im.chat;

import com.lanvovo.dashi.livestream.model.IMMessageInfoModel;

import java.util.List;

/**
 * 收到一批群消息（实时、历史或自己发出的回显）
 */
public interface MessageCallback {

    /**
     * A (re)load of the group's messages starts.
     */
    default void onLoadStart() {
    }

    void onMessages(List<IMMessageInfoModel> messages);
}
