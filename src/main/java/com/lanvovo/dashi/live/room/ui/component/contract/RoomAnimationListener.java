package com.lanvovo.dashi.live.room.ui.component.contract;


/**
 * 房间动画：横幅、爱心、本地动画、点赞、公告（AnimComponent 实现）
 */
public interface RoomAnimationListener {

    void playBannerAnimation(String resourceUrl);

    void playHeartAnimation();

    void showLocalAnimation(int animateTypeId);

    void hideLocalAnimation();

    void showAnnouncement();

    void playLikeAnimation();

    void toggleAnnouncement();

    void onDestroyRoom();
}
