package com.lanvovo.dashi.login;

import android.content.Context;

import com.talvavan.lingjidashi.base.lib.constant.EventTracker;

/**
 * The login module's reports of what the user does while editing the profile.
 */
public class LoginEventTracker {

    private LoginEventTracker() {
    }

    public static void onSyncWechatClick(Context context) {
        EventTracker.onEvent("login_edit_info_sync_wechat", "login_edit_info_sync_wechat");
    }

    public static void onEditInfoDialogShow(Context context) {
        EventTracker.onEvent("login_edit_info_dialog_show", "login_edit_info_dialog_show");
    }

    public static void onAvatarEditOpen(Context context) {
        EventTracker.onEvent("login_avatar_edit_open", "login_avatar_edit_open");
    }
}
