package com.lanvovo.dashi.livestream.engine.impl;

import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoRoomExtraInfo;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each room status callback on to every registered RoomStatusListener.
 */
class RoomEventSubject extends IZegoEventHandler {

    private final List<RoomStatusListener> listeners = new CopyOnWriteArrayList<>();

    void register(RoomStatusListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    void unregister(List<?> toRemove) {
        listeners.removeAll(toRemove);
    }

    void clear() {
        listeners.clear();
    }

    @Override
    public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {
        for (RoomStatusListener l : listeners) {
            l.onRoomStateUpdate(roomID, state, errorCode, extendedData);
        }
    }

    @Override
    public void onRoomUserUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoUser> userList) {
        for (RoomStatusListener l : listeners) {
            l.onRoomUserUpdate(roomID, updateType, userList);
        }
    }

    @Override
    public void onRoomOnlineUserCountUpdate(String roomID, int count) {
        for (RoomStatusListener l : listeners) {
            l.onRoomOnlineUserCountUpdate(roomID, count);
        }
    }

    @Override
    public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList) {
        for (RoomStatusListener l : listeners) {
            l.onRoomStreamUpdate(roomID, updateType, streamList);
        }
    }

    @Override
    public void onRoomExtraInfoUpdate(String roomID, ArrayList<ZegoRoomExtraInfo> roomExtraInfoList) {
        for (RoomStatusListener l : listeners) {
            l.onRoomExtraInfoUpdate(roomID, roomExtraInfoList);
        }
    }
}
