package com.talvavan.lingjidashi.base.lib.user;

import com.talvavan.lingjidashi.base.lib.core.UserCenter;

/**
 * 当前用户的信息入口
 */
public final class UserManager {

    private static final UserInfo USER_INFO = new UserInfo();

    private UserManager() {
    }

    public static UserInfo getUserInfo() {
        return USER_INFO;
    }

    public static final class UserInfo {
        public boolean isLogin() {
            return UserCenter.isLogin();
        }
    }
}
