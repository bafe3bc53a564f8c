package com.lanvovo.dashi.ucenter;

import android.app.Activity;
import android.content.Context;

import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.constant.EventTracker;
import com.talvavan.lingjidashi.base.lib.router.Router;

import java.util.HashMap;

/**
 * Pages the home page opens, and the statistics of its clicks.
 */
public class UcenterNavigator {

    /**
     * Opens the profile editor of the signed-in user.
     */
    public static void openProfileEdit(String userId) {
        LoginService loginService = (LoginService) Router.getService("/logins/main");
        if (loginService != null) {
            loginService.goUserInfoEdit();
        }
    }

    public static void openEdit(Context context) {
        openProfileEdit(null);
    }

    /**
     * Opens the service tab of the teacher's home page.
     */
    public static void onServiceClick(Context context, String teacherId, String serviceId) {
        track("ucenter_service_click", teacherId);
        UCenterService uCenterService = (UCenterService) Router.getService("/ucenters/main");
        if (uCenterService != null) {
            uCenterService.goTeaService(teacherId, serviceId);
        }
    }

    public static void onCredentialClick(Activity activity) {
        track("ucenter_credential_click", null);
    }

    public static void onRewardClick(Activity activity, String uid) {
        track("ucenter_reward_click", uid);
    }

    public static void onRewardItemClick(Activity activity, String uid) {
        track("ucenter_reward_item_click", uid);
    }

    public static void onUnpaidDialogClick(Activity activity, String teacherId) {
        track("ucenter_unpaid_dialog_click", teacherId);
    }

    public static void onAskNowClick(Activity activity, String teacherId, String cardId) {
        track("ucenter_ask_now_click", teacherId);
    }

    public static void onPaySuccess(Activity activity) {
        track("ucenter_pay_success", null);
    }

    static void track(String eventId, String uid) {
        HashMap<String, String> params = EventTracker.newParams();
        if (uid != null) {
            params.put("uid", uid);
        }
        EventTracker.onEvent(eventId, eventId, params);
    }
}
