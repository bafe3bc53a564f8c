package com.lanvovo.dashi.service.home;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.lanvovo.dashi.service.DispatcherCallback;
import com.lanvovo.dashi.service.login.User;

/**
 * ARouter service of the home module (/homes/main): opens the home screen on a tab, web pages,
 * customer service and the teacher app, dispatches actions, and keeps the current live room.
 */
public interface HomeService extends IProvider {

    void currentLive(LiveCurrentModel cModel);

    LiveCurrentModel getCurrentLive();

    /**
     * Class name of the fragment shown on the recommend sub tab.
     */
    String getLiveFragment();

    Fragment getWebFragment(String url);

    void minimizeLive(LiveCurrentModel model);

    void stopLive();

    /**
     * Dispatches an action (as sent by push, banners and the server) to its screen.
     */
    void msgHandle(String action, String content);

    void routerHome(HomeTypeEnum homeType, NavigationCallback callback);

    void routerHomeHandle(String action, String content);

    void routerHomeRecommend(HomeSubTypeEnum homeSubType, NavigationCallback callback);

    void routerKefu(Context context, User user);

    void routerTeacherFastQues(String config);

    void routerTeacherNormalQues(String config);

    void routerTeacherPayChatRoom(String uid, String from);

    void routerUrl(String url);

    void checkAppUpdate(Activity activity, LifecycleOwner lifecycleOwner);

    void getDispatcherData(FragmentActivity activity, String from, DispatcherCallback callback);

    /**
     * Older name of {@link #routerHome}.
     */
    default void openHome(HomeTypeEnum homeType, NavigationCallback callback) {
        routerHome(homeType, callback);
    }

    /**
     * Older name of {@link #msgHandle}.
     */
    default void handleAction(String action, String content) {
        msgHandle(action, content);
    }

    /**
     * Older name of {@link #msgHandle}.
     */
    default void navigate(String action, String content) {
        msgHandle(action, content);
    }

    /**
     * Older name of {@link #routerHome}.
     */
    default void refreshType(HomeTypeEnum homeType, NavigationCallback callback) {
        routerHome(homeType, callback);
    }

    /**
     * Older name of {@link #routerUrl}: opens the page a "global_type" action names.
     */
    default void refreshGlobalType(String globalType) {
        routerUrl(globalType);
    }

    /**
     * Older name of {@link #routerUrl}.
     */
    default void openUrl(String url) {
        routerUrl(url);
    }

    /**
     * Older name of {@link #routerKefu}.
     */
    default void openCustomerService(Context context, User user) {
        routerKefu(context, user);
    }

    /**
     * Whether the user is on a page of the message module (a conversation or the message list),
     * where a new-message remind is not shown.
     */
    default boolean inMessagePage() {
        android.app.Activity top = com.talvavan.lingjidashi.base.lib.activityprovider.ActivityProvider.getInstance().getCurrentActivity();
        return top != null && top.getClass().getName().startsWith("com.lanvovo.dashi.message.");
    }
}
