package com.talvavan.lingjidashi.base.lib;

import androidx.fragment.app.FragmentActivity;

import oms.mmc.permissionsutil.lifecycle.DelegateFragmentFinder;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * Picks pictures with the system apps: a photo from the camera or up to max images from the
 * gallery, through the activity's TakePhotoDelegateFragment. The chosen pictures come back as
 * paths of copies in the app's cache.
 */
public class ImageSelector {

    public static class Result {
        private final boolean cancel;
        private final List<String> paths;

        public Result(boolean cancel, List<String> paths) {
            this.cancel = cancel;
            this.paths = paths;
        }

        public boolean isCancel() {
            return cancel;
        }

        public List<String> getPaths() {
            return paths;
        }
    }

    public Observable<Result> takePhoto(FragmentActivity activity) {
        return start(activity, 0);
    }

    public Observable<Result> selectImages(FragmentActivity activity, int max) {
        return start(activity, max);
    }

    /**
     * max 0 opens the camera, else the gallery for at most max pictures.
     */
    private Observable<Result> start(FragmentActivity activity, int max) {
        return Observable.create(emitter -> {
            TakePhotoDelegateFragment fragment = DelegateFragmentFinder.getInstance()
                    .findFragment(activity, TakePhotoDelegateFragment.class);
            TakePhotoDelegateFragment.OnTakePhotoCallback callback = new TakePhotoDelegateFragment.OnTakePhotoCallback() {
                @Override
                public void onTakePhotoResult(ArrayList<String> paths) {
                    emitter.onNext(new Result(false, paths));
                    emitter.onComplete();
                }

                @Override
                public void onTakePhotoCancel() {
                    emitter.onNext(new Result(true, new ArrayList<>()));
                    emitter.onComplete();
                }
            };
            if (fragment == null) {
                callback.onTakePhotoCancel();
            } else if (max == 0) {
                fragment.takePhoto(callback);
            } else {
                fragment.pickPhoto(callback, max);
            }
        });
    }
}
