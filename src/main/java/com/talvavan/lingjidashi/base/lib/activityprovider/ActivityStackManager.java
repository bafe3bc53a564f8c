package com.talvavan.lingjidashi.base.lib.activityprovider;

import android.app.Activity;

import java.util.Stack;

public class ActivityStackManager {

    /**
     * Stays null until the first addActivity, so removeActivity and finishAll expect at least one
     * prior add.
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

    public Activity getTopActivity(){
        try {
            // lastElement throws on a null or empty stack, and both cases return null.
            return activities.lastElement();
        } catch (Exception e) {
            return null;
        }
    }

    public void removeActivity(Activity activity){
        if(activity != null){
            // Removes only the first matching entry.
            activities.remove(activity);
        }
    }

    /**
     * Finishes activities bottom to top, then empties the stack so later destroy callbacks find
     * nothing to remove.
     */
    public void finishAll() {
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
     * Finishes the activity on top of the stack, if any.
     */
    public void finishCurrentActivity() {
        Activity top = getTopActivity();
        if (top != null) {
            top.finish();
        }
    }
}
