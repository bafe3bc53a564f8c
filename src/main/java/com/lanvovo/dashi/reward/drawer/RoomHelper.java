package com.lanvovo.dashi.reward.drawer;

/**
 * 直播间里的打赏抽屉：带上主播与房间信息，打赏后的指令交给房间
 */
public interface RoomHelper extends RewardHelper {

    void setLiveInfo(String uid, String roomId, String liveId);

    void setCommandListener(CommandListener listener);

    interface CommandListener {
        void onCommand(String cmd);
    }
}
