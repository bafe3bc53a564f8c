package com.talvavan.lingjidashi.base.lib.utils.permission;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;

import io.reactivex.Observable;

/**
 * Asks for runtime permissions and tells the answer as one Result.
 */
public class PermissionRequester {

    /** Whether every permission asked for was granted. */
    public static class Result {
        private final boolean granted;

        public Result(boolean granted) {
            this.granted = granted;
        }

        public boolean isGranted() {
            return granted;
        }
    }

    /**
     * Asks for the permissions when subscribed; emits one Result and completes.
     *
     * @param tips the texts that explain the request; the permission dialogs of the system are
     *             shown as they are
     */
    public Observable<Result> request(FragmentActivity activity, String[] permissions, Object[] tips) {
        return Observable.create(emitter -> PermissionX.init(activity).permissions(permissions)
                .request((allGranted, grantedList, deniedList) -> {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(new Result(allGranted));
                        emitter.onComplete();
                    }
                }));
    }
}
