package com.talvavan.lingjidashi.base.lib.user;

import com.talvavan.lingjidashi.base.lib.activityprovider.ActivityStackManager;
import com.talvavan.lingjidashi.base.lib.core.AppConfig;

/**
 * 当前运行的状态: 首页是否还在, 是否审核模式(渠道版本审核中), 是否隐藏 SVIP
 */
public class UserConfig {

    private static final String MAIN_ACTIVITY = "HomeActivity";

    private static final UserConfig INSTANCE = new UserConfig();

    public static UserConfig getInstance() {
        return INSTANCE;
    }

    public boolean isMainActivityAlive() {
        return ActivityStackManager.getInstance().findActivity(MAIN_ACTIVITY) != null;
    }

    public boolean isReviewMode() {
        return AppConfig.isChannelVersionVerify();
    }

    public boolean isSvipHidden() {
        return AppConfig.getInstance().isSvipHidden();
    }
}
