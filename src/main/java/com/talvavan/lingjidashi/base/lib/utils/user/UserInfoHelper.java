package com.talvavan.lingjidashi.base.lib.utils.user;

import android.text.TextUtils;

import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.persistence.UserDataBiz;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;

/**
 * Facts about the logged-in user's profile, read from the locally saved user record.
 */
public class UserInfoHelper {

    private static final UserInfoHelper INSTANCE = new UserInfoHelper();

    private UserInfoHelper() {
    }

    public static UserInfoHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Whether the logged-in user has a phone number bound. No login or no saved record: false.
     */
    public boolean isBindPhone() {
        return !TextUtils.isEmpty(getPhone());
    }

    /**
     * The logged-in user's phone number from the saved record; "" when there is none.
     */
    public String getPhone() {
        String uid = UserCenter.getUid();
        if (TextUtils.isEmpty(uid)) {
            return "";
        }
        try {
            User user = new UserDataBiz().loadLocalUser(uid).blockingGet();
            return user == null || user.getPhone() == null ? "" : user.getPhone();
        } catch (Exception e) {
            return "";
        }
    }
}
