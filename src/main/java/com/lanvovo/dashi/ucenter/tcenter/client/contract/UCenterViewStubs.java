/*
 * Static no-op counterparts of UCenterView methods, each taking the view as an explicit first
 * argument named thiz; the void ones do nothing and isLoggedIn always answers false.
 */
package com.lanvovo.dashi.ucenter.tcenter.client.contract;

import android.os.Bundle;

import com.lanvovo.dashi.dailyactivity.model.NewYearRankModel;
import com.lanvovo.dashi.service.login.User;

public final class UCenterViewStubs {

    public static void applyArguments(UCenterView thiz, Bundle args) {

    }

    public static void showUserInfo(UCenterView thiz, User user) {

    }

    /**
     * Any caller relying on this stub sees the user as logged out.
     */
    public static boolean isLoggedIn(UCenterView thiz) {
        return false;
    }

    public static void setTabIndex(UCenterView thiz, int tabIndex) {

    }

    public static void showRank(UCenterView thiz, NewYearRankModel model) {

    }

    public static void showLoading(UCenterView thiz) {

    }

    public static void hideLoading(UCenterView thiz) {

    }

    public static void showError(UCenterView thiz) {

    }

    public static void showEmpty(UCenterView thiz) {

    }

    public static void refreshData(UCenterView thiz) {

    }

    public static void showUserCard(UCenterView thiz, User user) {

    }

}
