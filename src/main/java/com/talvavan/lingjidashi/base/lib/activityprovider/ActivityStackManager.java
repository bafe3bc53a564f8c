package com.talvavan.lingjidashi.base.lib.activityprovider;

import android.app.Activity;
import android.content.Intent;

import java.util.Stack;

public class ActivityStackManager {

    /**
     * Stays null until the first addActivity.
     */
    private Stack<Activity> activities;

    private static class Singleton{
        private static final ActivityStackManager instance = new ActivityStackManager();
    }

    private ActivityStackManager() {

    }

    public static ActivityStackManager getInstance(){
        return Singleton.instance;
    }

    public void addActivity(Activity activity){
        if(activities == null){
            activities  = new Stack<>();
        }

        activities.add(activity);
    }

    /**
     * The open activities, oldest first (a copy).
     */
    public java.util.LinkedList<Activity> getActivityStack() {
        return activities == null ? new java.util.LinkedList<>() : new java.util.LinkedList<>(activities);
    }

    public Activity getTopActivity(){
        try {
            // lastElement throws on a null or empty stack, and both cases return null.
            return activities.lastElement();
        } catch (Exception e) {
            return null;
        }
    }

    public void removeActivity(Activity activity){
        if(activity != null && activities != null){
            // Removes only the first matching entry.
            activities.remove(activity);
        }
    }

    /**
     * Finishes activities bottom to top, then empties the stack so later destroy callbacks find
     * nothing to remove.
     */
    public void finishAll() {
        if (activities == null) {
            return;
        }
        int size = activities.size();
        for (int i = 0; i < size; i++){
            if (activities.get(i) != null) {
                activities.get(i).finish();
            }
        }
        activities.clear();
    }

    /**
     * Finishes every tracked activity of the class.
     */
    public void finishActivity(Class<? extends Activity> activityClass) {
        if (activities == null) {
            return;
        }
        for (Activity activity : new java.util.ArrayList<>(activities)) {
            if (activity != null && activity.getClass() == activityClass) {
                activity.finish();
            }
        }
    }

    /**
     * The newest tracked activity of the class that is not finishing; null if none.
     */
    public Activity findActivity(Class<? extends Activity> activityClass) {
        if (activities == null) {
            return null;
        }
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity != null && !activity.isFinishing() && activity.getClass() == activityClass) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Brings the open activity of the class back to the top of its task (as it is, not created
     * again); nothing when none is open.
     */
    public void moveToFront(Class<? extends Activity> activityClass) {
        Activity target = findActivity(activityClass);
        Activity top = getTopActivity();
        if (target == null || top == null || target == top) {
            return;
        }
        Intent intent = new Intent(top, activityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        top.startActivity(intent);
    }

    /**
     * The newest tracked activity, not finishing, whose class has this simple name; null if none.
     */
    public Activity findActivity(String simpleName) {
        if (activities == null) {
            return null;
        }
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity != null && !activity.isFinishing()
                    && activity.getClass().getSimpleName().equals(simpleName)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Finishes the activity on top of the stack, if any.
     */
    public void finishCurrentActivity() {
        Activity top = getTopActivity();
        if (top != null) {
            top.finish();
        }
    }
}
