/*
 * Shared lookup that returns the PermissionDelegateFragment for an activity, handing the search to
 * DelegateFragmentFinder.
 */
package oms.mmc.permissionsutil.delegate;

import androidx.fragment.app.FragmentActivity;

import oms.mmc.permissionsutil.lifecycle.DelegateFragmentFinder;

public class PermissionDelegateFinder {

    /**
     * Holder class, so INSTANCE is created the first time getInstance loads it.
     */
    private static class Singleton {
        private static final PermissionDelegateFinder INSTANCE = new PermissionDelegateFinder();
    }

    public static PermissionDelegateFinder getInstance() {
        return Singleton.INSTANCE;
    }

    public PermissionDelegateFragment findFragment(FragmentActivity activity) {
        // A null or finishing activity gets null, and callers then skip the request.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        DelegateFragmentFinder finder = DelegateFragmentFinder.getInstance();
        return finder.findFragment(activity, PermissionDelegateFragment.class);
    }

}
