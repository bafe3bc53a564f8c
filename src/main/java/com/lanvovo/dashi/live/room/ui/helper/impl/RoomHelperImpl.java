/*
 * Routes live-room data-store events into reward-drawer UI and caller callbacks. The constructor
 * registers the instance with the live room manager under its runtime class, and events then flow
 * through the overrides. Coin changes go to the supplied callback. Messages and seat counts go to
 * inherited drawer methods. Drawer events go to the room drawer's IM component.
 */
package com.lanvovo.dashi.live.room.ui.helper.impl;

import com.lanvovo.dashi.live.room.ui.component.impl.ImComponent;
import com.lanvovo.dashi.live.room.ui.component.contract.DataCallback;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomDrawer;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.lanvovo.dashi.live.room.ui.component.base.LiveRoomComponent;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.reward.ConfigOption;
import com.lanvovo.dashi.reward.drawer.BaseRewardDrawer;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;

import java.util.List;

public class RoomHelperImpl extends BaseRewardDrawer implements LiveRoomComponent {


    /**
     * May be null, in which case coin changes are ignored.
     */
    private DataCallback<IMUserRewardCoinModel> rewardCoinCallback;
    private RoomDrawer roomDrawer;


    public RoomHelperImpl(View root, ConfigOption config, RoomDrawer roomDrawer, Fragment fragment, DataCallback<IMUserRewardCoinModel> rewardCoinCallback) {
        super(root, config, fragment);
        this.rewardCoinCallback = rewardCoinCallback;
        this.roomDrawer = roomDrawer;
        // Registration comes after both fields are assigned, so a callback fired during
        // registration already sees the callback and drawer.
        getLiveRoomManager().setLiveRoomDataStoreListener(getClass(), this);
    }

    @Override
    public void onRewardCoinChanged(IMUserRewardCoinModel coinModel) {
        if (rewardCoinCallback != null) {
            rewardCoinCallback.onData(coinModel);
        }
    }

    @Override
    public void onMessageReceived(String msg) {
        showMessage(msg);
    }

    @Override
    public void onDrawerEvent(String event, IMUserRewardCoinModel model) {
        // A missing drawer or IM component silently drops the event rather than failing.
        if (roomDrawer == null) {
            return;
        }
        ImComponent imComponent = roomDrawer.getImComponent();
        if (imComponent == null) {
            return;
        }
        imComponent.dispatchRewardEvent(event, model);
    }

    @Override
    public void onSeatCountChanged(Integer count) {
        updateSeatCount(count);
    }

    /**
     * Returns the giving expiry of the first of the first two reward coin entries
     * that is an apply call, or 0 if there is none.
     */
    @Override
    public long getApplyCallExpiredAt() {
        List<IMUserRewardCoinModel> rewardCoinModels = getLiveRoomManager().getDataStore().getRewardCoinModels();
        if (ListUtils.isEmpty(rewardCoinModels)) {
            return 0;
        }
        IMUserRewardCoinModel coinModelZero = rewardCoinModels.get(0);
        // With a one-entry list this is null, so only entry 0 is checked. Entries from index 2 on
        // are never considered, even if they are apply calls.
        IMUserRewardCoinModel coinModelOne = rewardCoinModels.size() > 1 ? rewardCoinModels.get(1) : null;

        if (coinModelZero.isApplyCall()) {
            return coinModelZero.getGivingExpiredAt();
        }

        if (coinModelOne != null && coinModelOne.isApplyCall()) {
            return coinModelOne.getGivingExpiredAt();
        }

        return 0;
    }

}
