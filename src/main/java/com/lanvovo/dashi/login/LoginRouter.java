/*
 * Static helpers that open login-module screens by route path, either as fragments shown inside a
 * BaseLingJiActivity through BaseService or as activities through Router and RouterUtils, with
 * arguments packed in a Bundle. The avatar path branches: without WeChat it opens the avatar-edit
 * activity at once, otherwise it shows a two-option dialog whose options either start WeChat
 * authorization or open that same avatar activity. Both dialog options post a close event on RxBus
 * before acting. The class holds no state and cannot be instantiated.
 */
package com.lanvovo.dashi.login;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.base.BaseService;
import com.lanvovo.dashi.share.ThirdPartyUserInfo;
import com.lanvovo.dashi.share.api.Platform;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.core.AppManager;
import com.talvavan.lingjidashi.base.lib.core.bus.RxBus;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.view.dialog.BaseOptionDialog;
import com.talvavan.lingjidashi.base.lib.view.dialog.OptionDialog;

/**
 * Desc: 登录路由跳转中间件
 */
public class LoginRouter {

    /**
     * Private constructor keeps the class a holder of static methods only.
     */
    private LoginRouter() {
    }

    /**
     * 跳转用户性别编辑界面
     */
    public static void routerUserSexEdit(BaseLingJiActivity activity) {
        // ARouter returns the navigation result as Object and it is cast to BaseLingJiFragment, so
        // the route registered at this path must resolve to that type for openFragment to receive
        // it; the nickname and avatar helpers below follow the same rule.
        BaseService.openFragment(activity, (BaseLingJiFragment) ARouter.getInstance().build("/login/user/information/sex").navigation());
    }

    /**
     * 跳转用户昵称编辑界面
     */
    public static void routerUserNicknameEdit(BaseLingJiActivity activity) {
        BaseService.openFragment(activity, (BaseLingJiFragment) ARouter.getInstance().build("/login/user/information/nickname").navigation());
    }

    /**
     * 跳转用户头像编辑界面
     */
    public static void routerUserAvatarEdit(BaseLingJiActivity activity) {
        BaseService.openFragment(activity, (BaseLingJiFragment) ARouter.getInstance().build("/login/user/information/avatar").navigation());
    }

    /**
     * 修改头像资料：条件满足时弹出选择框（同步微信资料或编辑资料），否则直接跳转头像编辑界面
     */
    static void showAvatarModifyDialog(final FragmentActivity activity,
                                       final boolean fromLive,
                                       final boolean fromMe,
                                       final boolean fromChat) {
        // A null activity makes the call a no-op: no dialog, no navigation and no tracking event.
        if (null == activity) {
            return;
        }
        // Without WeChat there is nothing to sync, so the dialog is skipped and the avatar
        // activity opens directly with the same three origin flags.
        if (!AppManager.getInstance().isWechatAvailable()) {
            routerUserAvatarActivity(activity,
                    fromLive, fromMe,
                    fromChat);
            return;
        }

        final OptionDialog popupDialog = new OptionDialog(activity, activity);
        popupDialog.setFirstOption(activity.getString(R.string.login_asyn_wechat_info));
        popupDialog.setSecondOption(activity.getString(R.string.login_edit_info));
        popupDialog.setConfirmText(activity.getString(R.string.base_confirm));
        popupDialog.setOnSecondOptionClickListener(new OptionDialog.OnOptionClickListener() {
            @Override
            public void onClick() {
                // Posted before navigating so whatever subscribes to this event is notified ahead
                // of the new screen; the first option posts the same event.
                RxBus.getDefault().post("action_close_room_seat_up_user_fragment", "");
                routerUserAvatarActivity(activity,
                        fromLive, fromMe,
                        fromChat);

            }
        });
        popupDialog.setOnFirstOptionClickListener(new BaseOptionDialog.OnOptionClickListener() {
            @Override
            public void onClick() {

                RxBus.getDefault().post("action_close_room_seat_up_user_fragment", "");

                LoginEventTracker.onSyncWechatClick(activity);

                // The sync option starts WeChat authorization instead of opening the editor, and
                // its click is tracked before authorization begins.
                new ThirdPartyAuthHelper(activity).authorize(Platform.WE_CHAT);
            }
        });
        popupDialog.setCanceledOnTouchOutside(true);
        popupDialog.show();
        // The show event is tracked only on the dialog path; the no-WeChat path logs only the
        // avatar-open event.
        LoginEventTracker.onEditInfoDialogShow(activity);
    }

    /**
     * 跳转头像编辑界面
     */
    private static void routerUserAvatarActivity(FragmentActivity activity, boolean fromLive, boolean fromMe, boolean fromChat) {
        // Logged on every entry to the avatar activity, whether reached directly or through the
        // dialog's edit option.
        LoginEventTracker.onAvatarEditOpen(activity);

        Bundle bundle = new Bundle();
        bundle.putBoolean("show_popup_edit_from_live", fromLive);
        bundle.putBoolean("show_popup_edit_from_me", fromMe);
        bundle.putBoolean("show_popup_edit_from_chat", fromChat);
        // show_popup_edit is true on every call while the three origin flags pass through from the
        // caller, e.g. fromMe=true, fromLive=false, fromChat=false puts exactly those values under
        // the three from_* keys.
        bundle.putBoolean("show_popup_edit", true);

        Router.navigate("/login/user/information/avatar_activity", bundle);

    }

    /**
     * 跳转换绑手机号
     */
    public static void routerChangePhone(Activity activity, String phone, int code) {
        Bundle bundle = new Bundle();
        bundle.putString("ext_data", phone);
        // The phone travels under ext_data, and code is the request code under which the calling
        // activity receives the result.
        RouterUtils.navigateForResult(activity, "/login/login/change_phone", code, bundle);
    }

    /**
     * 跳转绑定手机号码
     *
     * @param appSource 应用来源
     */
    public static void routerBindPhone(boolean isFormCalender,
                                       Platform appSource,
                                       ThirdPartyUserInfo extData) {
        // Each destination reads its own keys: ext_data holds a String in routerChangePhone but a
        // ThirdPartyUserInfo here, so what the key means depends on the route.
        final Bundle bundle = new Bundle();
        //应用来源
        bundle.putSerializable("appsource", appSource);
        //第三方授权的用户信息
        bundle.putSerializable("ext_data", extData);
        bundle.putBoolean("ext_flag", isFormCalender);
        Router.navigate("/login/login/bind_phone", bundle);
    }
}
