package com.lanvovo.dashi.ucenter.tcenter.listener;

import android.os.Bundle;

/**
 * 打赏行的回调: 点打赏按钮, 点行(带进入直播间的参数)
 */
public interface RewardItemCallback {

    void onRewardClick();

    void onItemClick(Bundle bundle);
}
