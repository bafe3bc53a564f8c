/*
 * Opens the user-information pages by route. Each static method asks ARouter for the object
 * registered at a fixed path, casts it to BaseLingJiFragment and passes it, with the given
 * activity, to BaseService.openFragment. The methods differ only in their path, share no state and
 * need no order of calls.
 */
package com.lanvovo.dashi.login;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.base.BaseService;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;

/**
 * 登录的UI帮助类
 */
public class LoginUIHelper {

    /**
     * The private constructor keeps this holder of static methods from being instantiated.
     */
    private LoginUIHelper() {
    }

    /**
     * 展示头像页
     *
     * @param activity Activity
     */
    public static void showAvatarPage(BaseLingJiActivity activity) {
        // The cast throws ClassCastException if the route yields an object that is not a
        // BaseLingJiFragment; the same holds in each method below.
        BaseLingJiFragment loginFragment = (BaseLingJiFragment) ARouter.getInstance().build("/login/user/information/avatar").navigation();
        BaseService.openFragment(activity, loginFragment);
    }

    /**
     * 展示昵称页
     *
     * @param activity Activity
     */
    public static void showNicknamePage(BaseLingJiActivity activity) {
        BaseLingJiFragment loginFragment = (BaseLingJiFragment) ARouter.getInstance().build("/login/user/information/nickname").navigation();
        BaseService.openFragment(activity, loginFragment);
    }

    /**
     * 展示性别页
     *
     * @param activity Activity
     */
    public static void showSexPage(BaseLingJiActivity activity) {
        BaseLingJiFragment loginFragment = (BaseLingJiFragment) ARouter.getInstance().build("/login/user/information/sex").navigation();
        BaseService.openFragment(activity, loginFragment);
    }

    /**
     * 展示婚姻状况页
     *
     * @param activity Activity
     */
    public static void showMaritalStatusPage(BaseLingJiActivity activity) {
        // Same route-then-open sequence as the methods above, here using the marital status path.
        BaseLingJiFragment loginFragment = (BaseLingJiFragment) ARouter.getInstance().build("/login/user/information/marital_status").navigation();
        BaseService.openFragment(activity, loginFragment);
    }

    /**
     * 展示工作状态页
     *
     * @param activity Activity
     */
    public static void showWorkingStatusPage(BaseLingJiActivity activity) {
        BaseLingJiFragment loginFragment = (BaseLingJiFragment) ARouter.getInstance().build("/login/user/information/working_status").navigation();
        BaseService.openFragment(activity, loginFragment);
    }

}
