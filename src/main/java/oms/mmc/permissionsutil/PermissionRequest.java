package oms.mmc.permissionsutil;

import androidx.fragment.app.FragmentActivity;

import oms.mmc.permissionsutil.callback.PermissionCallback;
import oms.mmc.permissionsutil.entity.DescriptionWrapper;

/**
 * Names for permission requests.
 */
public class PermissionRequest {

    /**
     * A request's callback that also carries the activity and the texts explaining each
     * permission.
     */
    public abstract static class Callback implements PermissionCallback {

        private final FragmentActivity activity;
        private final DescriptionWrapper[] items;

        public Callback(FragmentActivity activity, DescriptionWrapper... items) {
            this.activity = activity;
            this.items = items;
        }

        public FragmentActivity getActivity() {
            return activity;
        }

        public DescriptionWrapper[] getItems() {
            return items;
        }
    }
}
