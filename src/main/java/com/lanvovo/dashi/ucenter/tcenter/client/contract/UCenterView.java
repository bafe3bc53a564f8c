/*
 * Declares the personal-center screen's view contract on top of BaseClient.BaseView: a presenter
 * can query login and voice-playback state, pass arguments, pick a tab, and push user info, a rank
 * model, user cards, follow toggles and loading, error or empty states.
 */
package com.lanvovo.dashi.ucenter.tcenter.client.contract;

import android.os.Bundle;

import com.lanvovo.dashi.dailyactivity.model.NewYearRankModel;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;

/**
 * 描述：个人中心View
 *
 */
public interface UCenterView extends BaseClient.BaseView {

    boolean isLoggedIn();

    void applyArguments(Bundle args);

    void showUserInfo(User user);

    void setTabIndex(int tabIndex);

    void showRank(NewYearRankModel model);

    void showLoading();

    void hideLoading();

    void showError();

    void showEmpty();

    void refreshData();

    void showUserCard(User user);

    /**
     * 是否正在播放语音
     */
    boolean isPlaying();

    /**
     * 关注或取消关注该用户
     */
    void toggleFollow(User user);
}
