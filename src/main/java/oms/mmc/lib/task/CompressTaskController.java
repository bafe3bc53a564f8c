package oms.mmc.lib.task;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the running compression tasks, so they can be cancelled by tag, or all at once when the
 * activity they belong to is destroyed.
 */
public class CompressTaskController {

    private static final CompressTaskController INSTANCE = new CompressTaskController();

    private final List<CompressTask> tasks = new ArrayList<>();
    private boolean watchingActivities;

    public static CompressTaskController getInstance() {
        return INSTANCE;
    }

    synchronized void add(CompressTask task) {
        tasks.add(task);
        Activity activity = task.getActivity();
        if (activity != null && !watchingActivities) {
            watchingActivities = true;
            activity.getApplication().registerActivityLifecycleCallbacks(new ActivityWatcher());
        }
    }

    synchronized void remove(CompressTask task) {
        tasks.remove(task);
    }

    public synchronized void cancelByTag(String tag) {
        Iterator<CompressTask> it = tasks.iterator();
        while (it.hasNext()) {
            CompressTask task = it.next();
            if (tag != null && tag.equals(task.getTag())) {
                task.cancel();
                it.remove();
            }
        }
    }

    synchronized void cancelByActivity(Activity activity) {
        Iterator<CompressTask> it = tasks.iterator();
        while (it.hasNext()) {
            CompressTask task = it.next();
            if (task.getActivity() == activity) {
                task.cancel();
                it.remove();
            }
        }
    }

    private class ActivityWatcher implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityDestroyed(Activity activity) {
            cancelByActivity(activity);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
