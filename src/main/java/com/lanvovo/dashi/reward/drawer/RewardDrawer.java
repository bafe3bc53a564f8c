package com.lanvovo.dashi.reward.drawer;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.reward.ConfigOption;
import com.lanvovo.dashi.reward.R;
import com.lanvovo.dashi.reward.RewardPanel;
import com.lanvovo.dashi.reward.RewardPresenter;
import com.talvavan.lingjidashi.base.lib.datacollect.StatisticsourceModel;

/**
 * 打赏抽屉：页面根布局上的金票抽屉（reward_ingot_drawer），由礼物板 RewardPanel 填充，选中的礼物下单打赏给当前老师/主播
 */
public class RewardDrawer implements RoomHelper, RewardPresenter.RewardCallback {

    private final View root;
    private final ConfigOption config;
    private final Fragment fragment;
    private RewardPanel panel;
    private CommandListener commandListener;

    private String uid;
    private String roomId;
    private String liveId;
    private IMUserRewardCoinModel selectedCoin;
    private int rewardCount;
    private String coin;

    public RewardDrawer(View root, ConfigOption config, Fragment fragment) {
        this.root = root;
        this.config = config == null ? new ConfigOption() : config;
        this.fragment = fragment;
        // the page's drawer waits parked below the screen until the panel opens it
        IngotDrawer drawer = getDrawer();
        if (drawer != null) {
            drawer.prepareForActivity(getActivity());
        }
    }

    /**
     * The gift panel over the page's drawer, bound on first use; its rewards go to the room's
     * teacher (the room id and live id are the order's lid and live_id).
     */
    private RewardPanel getPanel() {
        if (panel == null && getActivity() != null) {
            panel = new RewardPanel(config.isNeedPb(), getActivity(), fragment, liveId, roomId, uid) {
                @Override
                public void onRewardRecorded(String orderNo, IMUserRewardCoinModel model) {
                    RewardDrawer.this.onRewardRecorded(orderNo, model);
                }

                @Override
                public void onCoinChanged(String rewardText) {
                    super.onCoinChanged(rewardText);
                    RewardDrawer.this.onCoinChanged(rewardText);
                }

                @Override
                public void onRewardCountChanged(int count) {
                    RewardDrawer.this.onRewardCountChanged(count);
                }
            };
            panel.bindViews(root);
        }
        return panel;
    }

    private IngotDrawer getDrawer() {
        return root == null ? null : (IngotDrawer) root.findViewById(R.id.reward_ingot_drawer);
    }

    public void init(String uid, String roomId, String liveId) {
        this.uid = uid;
        this.roomId = roomId;
        this.liveId = liveId;
        if (panel != null) {
            panel.setRewardInfo(liveId, roomId, uid);
        }
    }

    @Override
    public void setLiveInfo(String uid, String roomId, String liveId) {
        init(uid, roomId, liveId);
    }

    @Override
    public void setCommandListener(CommandListener listener) {
        this.commandListener = listener;
    }

    public ConfigOption getConfig() {
        return config;
    }

    public View getRoot() {
        return root;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public FragmentActivity getActivity() {
        return fragment.getActivity();
    }

    public String getUid() {
        return uid;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getLiveId() {
        return liveId;
    }

    public IMUserRewardCoinModel getSelectedCoin() {
        return selectedCoin;
    }

    public int getRewardCount() {
        return rewardCount;
    }

    public String getCoin() {
        return coin;
    }

    public void show() {
        openRewardPanel(null, null, null, 0);
    }

    public void hide() {
        IngotDrawer d = getDrawer();
        if (d != null && d.isOpened()) {
            d.hide();
        }
    }

    public boolean isShowing() {
        IngotDrawer d = getDrawer();
        return panel != null && d != null && d.isOpened();
    }

    /**
     * 打开抽屉，打赏给 uid；带着礼物时直接选中它
     */
    public void openRewardPanel(StatisticsourceModel source, String uid, IMUserRewardCoinModel coinModel, int tab) {
        if (coinModel != null) {
            selectedCoin = coinModel;
        }
        openPanel(source, uid, null);
    }

    /**
     * Opens the drawer for a reward to uid (the room's teacher when null), under the seat apply
     * of applyId when there is one.
     */
    protected void openPanel(StatisticsourceModel source, String uid, String applyId) {
        RewardPanel p = getPanel();
        if (p != null) {
            p.setRewardInfo(liveId, roomId, uid != null ? uid : this.uid);
            p.onRewardSourceSelected(source, liveId, applyId);
        }
    }

    /**
     * 打开抽屉并选中这个礼物
     */
    public void showRewardCoin(IMUserRewardCoinModel coinModel) {
        selectedCoin = coinModel;
        show();
    }

    public void onRewardCoin(IMUserRewardCoinModel coinModel) {
        showRewardCoin(coinModel);
    }

    @Override
    public void onRewardCoinChanged(IMUserRewardCoinModel coinModel) {
        selectedCoin = coinModel;
    }

    /**
     * 直接用这个礼物打赏当前老师
     */
    public void reward(StatisticsourceModel source, IMUserRewardCoinModel coinModel) {
        selectedCoin = coinModel;
        RewardPanel p = getPanel();
        if (p != null) {
            p.reportReward(source, coinModel);
        }
    }

    /**
     * 打开抽屉打赏给 uid
     */
    public void reward(String uid) {
        openRewardPanel(null, uid, null, 0);
    }

    @Override
    public boolean onBackPressed() {
        return panel != null && panel.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (panel != null) {
            panel.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRewardCountChanged(int count) {
        rewardCount = count;
    }

    @Override
    public void onRewardRecorded(String orderId, IMUserRewardCoinModel model) {
        hide();
        // 免费礼物即免费咨询卡，打赏后房间把卡标为已用（指令 66）
        if (model != null && model.getIsFree() && commandListener != null) {
            commandListener.onCommand("66");
        }
    }

    @Override
    public void onCoinChanged(String coin) {
        this.coin = coin;
    }
}
