package com.lanvovo.dashi.live.room.follow.listener;

/**
 * 关注主播的状态变了（true 已关注）
 */
public interface OnFollowStateListener {

    void onFollowStateChanged(Boolean followed);
}
