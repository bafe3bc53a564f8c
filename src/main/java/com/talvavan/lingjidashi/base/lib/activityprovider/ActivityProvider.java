package com.talvavan.lingjidashi.base.lib.activityprovider;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.Nullable;

import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;

/**
 * 获取当前 Activity 的工具
 */
public class ActivityProvider {
    private ActivityStackManager stackManager;

    /**
     * Registration happens once, on first getInstance. Activities created earlier are never
     * tracked. ContextProvider must already hold the Application.
     */
    private ActivityProvider() {
        getStackManager();
        ContextProvider.getInstance().getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksAdapter() {
            @Override
            public void onActivityCreated(@Nullable Activity activity, @Nullable Bundle savedInstanceState) {
                super.onActivityCreated(activity, savedInstanceState);
                stackManager.addActivity(activity);
            }

            @Override
            public void onActivityDestroyed(@Nullable Activity activity) {
                super.onActivityDestroyed(activity);
                stackManager.removeActivity(activity);
            }
        });
    }

    public static ActivityProvider obtain() {
        return getInstance();
    }

    /**
     * Holder idiom: the JVM initializes SingleHolder on first access, exactly once and
     * thread-safely.
     */
    private static final class SingleHolder {
        private static final ActivityProvider instance = new ActivityProvider();
    }

    public static ActivityProvider getInstance() {
        return SingleHolder.instance;
    }

    private ActivityStackManager getStackManager() {
        if (stackManager == null) {
            stackManager = ActivityStackManager.getInstance();
        }
        return stackManager;
    }

    /**
     * 获取最外层的 Activity
     */
    public Activity getCurrentActivity() {
        // Returns null when nothing has been tracked yet or every tracked activity was destroyed.
        getStackManager();
        return stackManager.getTopActivity();
    }

    /**
     * The open activities, oldest first; the current one is the last.
     */
    public java.util.LinkedList<Activity> getActivityStack() {
        getStackManager();
        return stackManager.getActivityStack();
    }

    /**
     * The newest open activity of the class, or null.
     */
    public Activity findActivity(Class<? extends Activity> activityClass) {
        getStackManager();
        return stackManager.findActivity(activityClass);
    }

    /**
     * Finishes every open activity of the class.
     */
    public void finishActivity(Class<? extends Activity> activityClass) {
        getStackManager();
        stackManager.finishActivity(activityClass);
    }

    /**
     * Opens an activity of the class from the current activity, or from the application (as a new
     * task) when no activity is open.
     */
    public void startActivity(Class<? extends Activity> activityClass) {
        Activity current = getCurrentActivity();
        if (current != null && !current.isFinishing()) {
            current.startActivity(new android.content.Intent(current, activityClass));
            return;
        }
        android.content.Context context = ContextProvider.getInstance().getApplication();
        android.content.Intent intent = new android.content.Intent(context, activityClass);
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Leaves the app for what was before it (the launcher), the current page staying as it is.
     */
    public void navigateBack() {
        Activity current = getCurrentActivity();
        if (current != null) {
            current.moveTaskToBack(true);
        }
    }
}
