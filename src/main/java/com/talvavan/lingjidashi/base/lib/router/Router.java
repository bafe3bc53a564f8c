package com.talvavan.lingjidashi.base.lib.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.talvavan.lingjidashi.base.lib.activityprovider.ActivityProvider;
import com.talvavan.lingjidashi.base.lib.activityprovider.ActivityStackManager;
import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;

/**
 * 路由工具类
 */

public class Router {

    /**
     * Inject annotation class fields
     *
     * @param thiz 待注入的实例，通常都是Activity、Fragment
     */
    public static void inject(Object thiz) {
        ARouter.getInstance().inject(thiz);
    }


    /**
     * Navigates via Router with given path.
     *
     * @param path   必传，跳转界面的路由
     */
    public static Object navigate(String path) {
        // Any exception from building or navigating is printed and swallowed, so callers get null
        // instead of a crash.
        Object clazz = null;
        try {
            clazz = navigate(ARouter.getInstance().build(path));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clazz;
    }

    /**
     * Navigates via Router with given path.
     *
     * @param path  必传，跳转界面的路由
     * @param callback  路由回调
    */
    public static Object navigate(String path, final NavigationCallback callback) {
        Object clazz = null;
        try {
            clazz = navigate(ARouter.getInstance().build(path),callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clazz;
    }

    /**
     * Navigates via Router with given postcard.
     *
     * @param postcard      必传，路由Postcard
     */
    private static Object navigate(Postcard postcard) {
        return navigate(postcard, null);
    }

    /**
     * All public overloads end here. The context comes from ContextProvider, not the caller.
     * ARouter always gets a non-null callback, and each event reaches the caller's callback only
     * when one was given.
     */
    private static Object navigate(Postcard postcard, final NavigationCallback callback) {

        Object result = postcard.navigation(ContextProvider.get().getContext(), new NavCallback() {
            @Override
            public void onFound(Postcard postcard) {
                super.onFound(postcard);
                if (callback != null) {
                    callback.onFound(postcard);
                }
            }

            @Override
            public void onLost(Postcard postcard) {
                super.onLost(postcard);
                if (callback != null) {
                    callback.onLost(postcard);
                }
            }

            @Override
            public void onArrival(Postcard postcard) {
                if (callback != null) {
                    callback.onArrival(postcard);
                }
            }

            @Override
            public void onInterrupt(Postcard postcard) {
                super.onInterrupt(postcard);
                // An interceptor marks a login block by putting is_login_interceptor into the
                // extras. The redirect to the login route runs before the caller's onInterrupt,
                // and it goes through this same wrapper with no caller callback.
                if (postcard.getExtras().getBoolean("is_login_interceptor")) {
                    //跳往登录页面
                    navigate("/login/login");
                }
                if (callback != null) {
                    callback.onInterrupt(postcard);
                }
            }
        });

        return result;
    }

    /**
     * Navigates via Router with given path and bundle.
     *
     * @param path  必传，跳转界面的路由
     * @param extras    跳转携带数据
     */
    public static Object navigate(String path, Bundle extras) {
        return navigate(path, extras, null);
    }

    /**
     * Navigates via Router with given path and bundle.
     *
     * @param path  必传，跳转界面的路由
     * @param extras    跳转携带数据
     * @param callback  路由回调
     */
    public static Object navigate(String path, Bundle extras, final NavigationCallback callback) {
        Object clazz = null;
        try {
            // The extras are attached to the postcard before routing. The same catch-all returns
            // null on failure.
            clazz = navigate(ARouter.getInstance().build(path).with(extras), callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clazz;
    }

    /**
     * The IProvider service registered under the path (ARouter creates it once), or null.
     */
    public static Object getService(String path) {
        return navigate(path);
    }

    /**
     * Navigates via Router with given path, bundle and transition animations.
     */
    public static Object navigateWithAnim(String path, int enterAnim, int exitAnim, Bundle extras, final NavigationCallback callback) {
        Object clazz = null;
        try {
            Postcard postcard = ARouter.getInstance().build(path).withTransition(enterAnim, exitAnim);
            if (extras != null) {
                postcard.with(extras);
            }
            clazz = navigate(postcard, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clazz;
    }

    private static final Router INSTANCE = new Router();

    /**
     * For the page calls (by class, the open pages); routes go through the static methods.
     */
    public static Router getInstance() {
        return INSTANCE;
    }

    /**
     * The page on top, or null.
     */
    public Activity getCurrentActivity() {
        return ActivityProvider.getInstance().getCurrentActivity();
    }

    /**
     * Closes every open page of this class. Its callers use it once a login is done: they finish
     * their own page, then the login page that led there.
     */
    public void navigate(Class<? extends Activity> activityClass) {
        ActivityProvider.getInstance().finishActivity(activityClass);
    }

    /**
     * Opens the login page.
     */
    public void goLoginPage() {
        navigate("/login/login");
    }

    /**
     * Takes the fragment stack of the page on top back to its first fragment.
     */
    public void popToRoot() {
        Activity activity = getCurrentActivity();
        if (activity instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            if (fm.getBackStackEntryCount() > 1 && !fm.isStateSaved()) {
                fm.popBackStack(fm.getBackStackEntryAt(0).getId(), 0);
            }
        }
    }

    /**
     * Closes every open page.
     */
    public void finishStack() {
        ActivityStackManager.getInstance().finishAll();
    }
}
