package com.lanvovo.dashi.live.room.reward.viewbinder;

/**
 * Told which row of a reward ranking had its avatar tapped.
 */
public interface RankingCallback<T> {

    void onAvatarClick(T model);
}
