package com.talvavan.lingjidashi.base.lib.base;

import com.talvavan.lingjidashi.base.lib.core.UserCenter;

/**
 * SVIP 相关的提示开关: 今日会员信息弹窗、开通会员弹窗是否还要显示(新的一天重新打开)
 */
public class SvipPreferences {

    private static final String KEY_SHOW_SVIP_INFO_DIALOG = "key_show_svip_info_dialog";
    private static final String KEY_SHOW_OPEN_SVIP_DIALOG = "key_show_open_svip_dialog";

    /**
     * 当前用户是否是 SVIP 会员
     */
    public static boolean isSvipMember() {
        return UserCenter.isVip();
    }

    public static boolean shouldShowSvipInfoDialog() {
        return SpUtil.getBoolean(KEY_SHOW_SVIP_INFO_DIALOG, true);
    }

    public static void setShowSvipInfoDialog(boolean show) {
        SpUtil.putBoolean(KEY_SHOW_SVIP_INFO_DIALOG, show);
    }

    public static boolean shouldShowOpenSvipDialog() {
        return SpUtil.getBoolean(KEY_SHOW_OPEN_SVIP_DIALOG, true);
    }

    public static void setShowOpenSvipDialog(boolean show) {
        SpUtil.putBoolean(KEY_SHOW_OPEN_SVIP_DIALOG, show);
    }
}
