package com.lanvovo.dashi.service.ucenter;

import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.lanvovo.dashi.service.login.User;

/**
 * ARouter service of the user / teacher home page module (/ucenters/main).
 */
public interface UCenterService extends IProvider {

    /**
     * Opens the home page of a user or teacher.
     */
    void goUCenter(String uid);

    /**
     * Opens a teacher's home page on the services tab, at the given service when not null.
     */
    void goTeaService(String uid, String serviceId);

    void openUserCenter(User user, UCenterTabTypeEnum tab, NavigationCallback callback);

    void routeDynamicPost();

    /**
     * Opens the home page of the user with this id; the callback is told how the navigation went.
     */
    default void goUCenter(String uid, NavigationCallback callback) {
        User user = new User();
        user.setId(uid);
        openUserCenter(user, null, callback);
    }

    /**
     * source 是下单来源，用户中心不区分来源
     */
    default void goUCenter(String uid, String source, NavigationCallback callback) {
        goUCenter(uid, callback);
    }

    default void openUserCenter(User user) {
        openUserCenter(user, null, null);
    }

    default void openUserCenter(User user, UCenterTabTypeEnum tab) {
        openUserCenter(user, tab, null);
    }

    default void navigateUserCenter(User user, NavigationCallback callback) {
        openUserCenter(user, null, callback);
    }

    default void openProviderCenter(User user, UCenterTabTypeEnum tab) {
        openUserCenter(user, tab, null);
    }

    default void openTab(User user, UCenterTabTypeEnum tab) {
        openUserCenter(user, tab, null);
    }

    /**
     * Opens the user's home page on the given tab, once the user is known.
     */
    default void saveUserTab(User user, UCenterTabTypeEnum tab) {
        openUserCenter(user, tab, null);
    }

    /**
     * Keeps a user that was fetched elsewhere, so its home page opens without loading it again.
     */
    void saveUser(User user);

    /**
     * Stores a changed user.
     */
    void updateUser(User user);

    default void updateUserInfo(User user) {
        updateUser(user);
    }

    /**
     * Follows the user.
     */
    void follow(User user);
}
