package com.talvavan.lingjidashi.base.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Schedulers bound to a page.
 */
public final class RxFunc {

    private RxFunc() {
    }

    /**
     * The main thread, for the page of owner (an activity, a lifecycle owner, a view or a view
     * binding): work that comes due once the page is finished or destroyed is dropped, so a late
     * result never touches its views.
     */
    public static Scheduler mainThread(Object owner) {
        Handler handler = new Handler(Looper.getMainLooper());
        return Schedulers.from(command -> handler.post(() -> {
            if (isAlive(owner)) {
                command.run();
            }
        }));
    }

    private static boolean isAlive(Object owner) {
        if (owner instanceof ViewBinding) {
            owner = ((ViewBinding) owner).getRoot();
        }
        if (owner instanceof View) {
            owner = findActivity(((View) owner).getContext());
        }
        if (owner instanceof Activity) {
            Activity activity = (Activity) owner;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return false;
            }
        }
        if (owner instanceof LifecycleOwner) {
            return ((LifecycleOwner) owner).getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
        }
        return true;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
