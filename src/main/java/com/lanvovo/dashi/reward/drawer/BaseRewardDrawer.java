package com.lanvovo.dashi.reward.drawer;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.ui.component.contract.GiftHelper;
import com.lanvovo.dashi.reward.ConfigOption;
import com.talvavan.lingjidashi.base.lib.datacollect.StatisticsourceModel;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;

/**
 * 直播间用的打赏抽屉：能拿到直播间管理器，提示房间消息，记下连麦座位数；房间的礼物（打赏）入口
 */
public abstract class BaseRewardDrawer extends RewardDrawer implements GiftHelper {

    private int seatCount;

    public BaseRewardDrawer(View root, ConfigOption config, Fragment fragment) {
        super(root, config, fragment);
    }

    public LiveRoomManager getLiveRoomManager() {
        return LiveRoomManager.getInstance();
    }

    protected void showMessage(String msg) {
        if (getActivity() != null && msg != null) {
            ToastUtil.showToast(getActivity(), msg);
        }
    }

    protected void updateSeatCount(Integer count) {
        seatCount = count == null ? 0 : count;
    }

    public int getSeatCount() {
        return seatCount;
    }

    /**
     * The free gift (the seat apply's gift) expires when its giving expires.
     */
    @Override
    public long getFreeGiftExpireTime() {
        return getApplyCallExpiredAt();
    }

    public abstract long getApplyCallExpiredAt();

    @Override
    public void showReward(StatisticsourceModel source, String toUid, String applyId, int tab) {
        openPanel(source, toUid, applyId);
    }
}
