package com.lanvovo.dashi.live.room.ui.component.contract;

/**
 * 分享活动信息
 */
public interface ShareActivityInfo {

    String getShareCover();

    String getTitle();

    void onShared();
}
