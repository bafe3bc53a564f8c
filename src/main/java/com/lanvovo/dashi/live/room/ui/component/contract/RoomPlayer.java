package com.lanvovo.dashi.live.room.ui.component.contract;

/**
 * 房间动画播放
 */
public interface RoomPlayer {

    boolean isPlaying();

    void playRoomAnimation(String url);
}
