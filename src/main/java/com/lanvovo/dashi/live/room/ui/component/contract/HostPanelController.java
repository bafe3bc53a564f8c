package com.lanvovo.dashi.live.room.ui.component.contract;

/**
 * 主播信息面板（TopBarComponent 实现）
 */
public interface HostPanelController {

    void showHostCard();

    /**
     * 加入粉丝团成功
     */
    void onJoinSuccess();

    /**
     * Shows or hides the follow button of the host's panel.
     */
    void setFollowVisible(boolean visible);
}
