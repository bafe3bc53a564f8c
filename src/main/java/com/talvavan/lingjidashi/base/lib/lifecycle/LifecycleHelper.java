package com.talvavan.lingjidashi.base.lib.lifecycle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Finds or adds a headless helper fragment (no view) of a given class in an activity, so that
 * work needing a fragment (activity results, permissions) can be done from plain objects.
 */
public final class LifecycleHelper {

    private static final LifecycleHelper INSTANCE = new LifecycleHelper();

    private LifecycleHelper() {
    }

    public static LifecycleHelper getInstance() {
        return INSTANCE;
    }

    /**
     * @return the activity's fragment of that class, tagged with the class name; it is created
     * (no-argument constructor) and added at once when the activity has none yet
     */
    @SuppressWarnings("unchecked")
    public <T extends Fragment> T getFragment(FragmentActivity activity, Class<T> fragmentClass) {
        FragmentManager manager = activity.getSupportFragmentManager();
        String tag = fragmentClass.getName();
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragmentClass.isInstance(fragment)) {
            return (T) fragment;
        }
        T created;
        try {
            created = fragmentClass.newInstance();
        } catch (IllegalAccessException | InstantiationException e) {
            throw new IllegalArgumentException("cannot create " + tag, e);
        }
        manager.beginTransaction().add(created, tag).commitNowAllowingStateLoss();
        return created;
    }
}
