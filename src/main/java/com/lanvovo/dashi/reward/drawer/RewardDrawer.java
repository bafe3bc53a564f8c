package com.lanvovo.dashi.reward.drawer;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.reward.ConfigOption;
import com.lanvovo.dashi.reward.RewardPresenter;
import com.talvavan.lingjidashi.base.lib.datacollect.StatisticsourceModel;

/**
 * 打赏抽屉：挂在页面根布局上的礼物抽屉，选中的礼物经 RewardPresenter 下单打赏给当前老师/主播
 */
public class RewardDrawer implements RoomHelper, RewardPresenter.RewardCallback {

    private final View root;
    private final ConfigOption config;
    private final Fragment fragment;
    private final RewardPresenter presenter;
    private IngotDrawer drawer;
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
        this.presenter = new RewardPresenter(fragment.getActivity(), fragment, this);
    }

    public void init(String uid, String roomId, String liveId) {
        this.uid = uid;
        this.roomId = roomId;
        this.liveId = liveId;
        presenter.setTeacherUid(uid);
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

    /**
     * 抽屉视图在第一次打开时才加到根布局上
     */
    private IngotDrawer getDrawer() {
        if (drawer == null && root instanceof ViewGroup && getActivity() != null) {
            drawer = new IngotDrawer(getActivity());
            ((ViewGroup) root).addView(drawer, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            drawer.prepareForActivity(getActivity());
        }
        return drawer;
    }

    public void show() {
        IngotDrawer d = getDrawer();
        if (d != null) {
            d.show();
        }
    }

    public void hide() {
        if (drawer != null) {
            drawer.hide();
        }
    }

    public boolean isShowing() {
        return drawer != null && drawer.isOpened();
    }

    /**
     * 打开抽屉，打赏给 uid；带着礼物时直接选中它
     */
    public void openRewardPanel(StatisticsourceModel source, String uid, IMUserRewardCoinModel coinModel, int tab) {
        if (uid != null) {
            presenter.setTeacherUid(uid);
        }
        if (coinModel != null) {
            selectedCoin = coinModel;
        }
        if (source != null) {
            presenter.setSourceTag(source.getSource());
        }
        show();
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
        presenter.rewardCoin(source, coinModel);
    }

    /**
     * 打开抽屉打赏给 uid
     */
    public void reward(String uid) {
        openRewardPanel(null, uid, null, 0);
    }

    @Override
    public boolean onBackPressed() {
        if (isShowing()) {
            hide();
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        presenter.onActivityResult(requestCode, resultCode, data);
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
