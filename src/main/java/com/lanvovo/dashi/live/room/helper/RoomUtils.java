package com.lanvovo.dashi.live.room.helper;

import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.service.live.LiveInfoModel;

/**
 * Room info for the live room screen, built from the live card the user tapped.
 */
public final class RoomUtils {

    private RoomUtils() {
    }

    /**
     * Returns null without a live card. The host is known only by uid and follow state; the rest
     * of the room (background, seats, notice) comes with the room info requests.
     */
    public static IMRoomInfoModel convertToRoomInfo(LiveInfoModel liveInfo) {
        if (liveInfo == null) {
            return null;
        }
        IMRoomInfoModel roomInfo = new IMRoomInfoModel();
        roomInfo.setId(liveInfo.getId());
        roomInfo.setLiveId(liveInfo.getLiveId());
        roomInfo.setImGroupId(liveInfo.getImGroupId());
        roomInfo.setUid(liveInfo.getUid());
        roomInfo.setTitle(liveInfo.getTitle());
        roomInfo.setCover(liveInfo.getCover());
        roomInfo.setNewCover(liveInfo.getNewCover());
        roomInfo.setStatus(liveInfo.getStatus());
        roomInfo.setOnlineNum(liveInfo.getOnlineNum());
        roomInfo.setStartTimeFormat(liveInfo.getStartTimeFormat());
        roomInfo.setFans(String.valueOf(liveInfo.getFansCount()));
        roomInfo.setIsVideo(liveInfo.getIsVideo());
        roomInfo.setPaidCall(liveInfo.getIsPaidCall() == 1);
        roomInfo.setEnableCamera(liveInfo.isEnableCamera());
        roomInfo.setResumeLive(liveInfo.isResumeLive());
        IMSendUserModel hostInfo = new IMSendUserModel();
        hostInfo.setUid(liveInfo.getUid());
        hostInfo.setFollow(liveInfo.isFollow());
        roomInfo.setHostInfo(hostInfo);
        return roomInfo;
    }
}
