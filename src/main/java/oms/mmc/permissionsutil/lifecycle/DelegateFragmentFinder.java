package oms.mmc.permissionsutil.lifecycle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Finds the headless delegate fragment of a class in an activity, adding it (tagged with the class
 * name) the first time, so each activity has one.
 */
public class DelegateFragmentFinder {

    private static class Singleton {
        private static final DelegateFragmentFinder INSTANCE = new DelegateFragmentFinder();
    }

    public static DelegateFragmentFinder getInstance() {
        return Singleton.INSTANCE;
    }

    /**
     * Null when the fragment cannot be created or added (the state was already saved).
     */
    public <T extends Fragment> T findFragment(FragmentActivity activity, Class<T> cls) {
        FragmentManager manager = activity.getSupportFragmentManager();
        String tag = cls.getName();
        Fragment fragment = manager.findFragmentByTag(tag);
        if (cls.isInstance(fragment)) {
            return cls.cast(fragment);
        }
        try {
            T created = cls.newInstance();
            try {
                manager.beginTransaction().add(created, tag).commitNowAllowingStateLoss();
            } catch (IllegalStateException busy) {
                // called while the manager runs a transaction (from a fragment's onCreateView or
                // onViewCreated): added right after it
                manager.beginTransaction().add(created, tag).commitAllowingStateLoss();
            }
            return created;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
