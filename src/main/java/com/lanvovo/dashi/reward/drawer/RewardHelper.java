package com.lanvovo.dashi.reward.drawer;

import android.content.Intent;

import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;

/**
 * 页面把返回键、支付结果和欢乐豆变化交给打赏抽屉
 */
public interface RewardHelper {

    boolean onBackPressed();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRewardCoinChanged(IMUserRewardCoinModel coinModel);
}
