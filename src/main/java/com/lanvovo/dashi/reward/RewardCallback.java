/*
 * Callbacks a reward UI reports to its host: the chosen source with the room id and online state,
 * the result with a close flag and message, closing, activity results and back presses.
 */
package com.lanvovo.dashi.reward;

import android.content.Intent;

import com.talvavan.lingjidashi.base.lib.datacollect.StatisticsourceModel;

/**
 * Desc: 打赏交互回调
 */
public interface RewardCallback{
    /**
     * 打赏来源选择回调
     */
    void onRewardSourceSelected(StatisticsourceModel statisticsourceModel,String lId,String onlineState);

    /**
     * 打赏结果回调
     */
    void onRewardResult(boolean isClose,String msg);

    /**
     * 关闭时回调
     */
    void onRewardClosed();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * 返回时回调
     */
    boolean onBackPressed();

}
