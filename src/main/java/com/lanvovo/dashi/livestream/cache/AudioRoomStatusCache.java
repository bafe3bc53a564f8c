/*
 * Turns live-room events into AudioRoomStatusInfo objects: a user added or removed, a stream
 * added, removed or updated, an online count, a kick-out and a disconnect. Each builder gets an
 * instance from the inherited getCached, sets one action flag plus the ids it was given, and
 * returns it through the chained setters. When extra info is given, parseEnableMic turns it into
 * the mic state and updateMic marks that state as present; a null extra info sets updateMic false
 * instead.
 */
package com.lanvovo.dashi.livestream.cache;

import android.text.TextUtils;

import com.lanvovo.dashi.livestream.event.AudioRoomStatusInfo;
import com.lanvovo.dashi.livestream.model.StreamExtraInfoModel;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtil;
import com.google.gson.reflect.TypeToken;


/**
 * <p>
 * Description:
 * AudioRoomStatusCache.
 * </p>
 */
public class AudioRoomStatusCache extends BaseCache<AudioRoomStatusInfo> {

    @Override
    public int getMaxSize() {
        return 8;
    }

    /**
     * Every builder starts here, so every event comes from getCached with this class's fully
     * qualified name as the key.
     */
    private AudioRoomStatusInfo newInfo() {
        return getCached(getClass().getName());
    }

    /**
     * Null gives false and an empty string gives true. Any other text is read as JSON into
     * StreamExtraInfoModel, and its isEnableMic decides; if GsonUtil returns null, the answer is
     * false. So "" enables the mic but null does not.
     */
    private boolean parseEnableMic(String extraInfo) {
        if (extraInfo == null) {
            return false;
        }
        if (TextUtils.isEmpty(extraInfo)) {
            return true;
        }
        StreamExtraInfoModel model = GsonUtil.fromJson(extraInfo, new TypeToken<StreamExtraInfoModel>() {
        });
        if (model != null) {
            return model.isEnableMic();
        }
        return false;
    }

    @Override
    public AudioRoomStatusInfo createRequest() {
        return new AudioRoomStatusInfo();
    }

    /**
     * With extra info present, this fills the room, user and mic fields, and the stream id goes
     * into the user name field. With null extra info, only the update flag is set, to false, and
     * no ids are written.
     */
    public AudioRoomStatusInfo buildUpdateStreamInfo(String roomId, String userId, String streamId, String extraInfo) {
        AudioRoomStatusInfo info = newInfo();
        if (extraInfo != null) {
            boolean updateMic = true;
            boolean enableMic = parseEnableMic(extraInfo);
            info.setUpdateStreamExtraInfo(true).setRoomId(roomId).setUserId(userId).setUserName(streamId).setUpdateMic(updateMic).setEnableMic(enableMic);
        } else {
            info.setUpdateStreamExtraInfo(false);
        }
        return info;
    }

    public AudioRoomStatusInfo buildOnlineCount(String roomId, int count) {
        return newInfo().setRoomId(roomId).setUpdateOnlineCount(true).setOnlineCount(count);
    }

    public AudioRoomStatusInfo buildRemoveUser(String userId, String userName) {
        return newInfo().setRemoveUser(true).setUserId(userId).setUserName(userName);
    }

    public AudioRoomStatusInfo buildRemoveStream(String streamId, String userId, String streamName, String extraInfo) {
        return newInfo().setRemoveStream(true)
                .setStreamId(streamId)
                .setUserId(userId)
                .setUserName(streamName);
    }

    public AudioRoomStatusInfo buildKickOut(String roomId) {
        return newInfo().setKickOut(true).setRoomId(roomId);
    }

    public AudioRoomStatusInfo buildDisconnect(String roomId) {
        return newInfo().setDisconnect(true).setRoomId(roomId);
    }

    /**
     * Mic handling matches buildAddStream: any non-null extra info, even an empty string, sets
     * updateMic true.
     */
    public AudioRoomStatusInfo buildAddUser(String userId, String userName, String extraInfo) {
        AudioRoomStatusInfo info = newInfo().setAddUser(true).setUserId(userId).setUserName(userName);
        if (extraInfo != null) {
            boolean updateMic = true;
            boolean enableMic = parseEnableMic(extraInfo);
            info.setUpdateMic(updateMic).setEnableMic(enableMic);
        } else {
            info.setUpdateMic(false);
        }
        return info;
    }

    public AudioRoomStatusInfo buildAddStream(String streamId, String userId, String streamName, String extraInfo) {
        AudioRoomStatusInfo info = newInfo().setAddStream(true)
                .setStreamId(streamId)
                .setUserId(userId)
                .setUserName(streamName);
        if (extraInfo != null) {
            boolean updateMic = true;
            boolean enableMic = parseEnableMic(extraInfo);
            info.setUpdateMic(updateMic).setEnableMic(enableMic);
        } else {
            info.setUpdateMic(false);
        }

        return info;
    }
}
