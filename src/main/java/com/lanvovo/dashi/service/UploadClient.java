package com.lanvovo.dashi.service;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.lanvovo.dashi.service.answer.enums.AudioSourceTypeEnum;
import com.lanvovo.dashi.service.base.UploadVoiceResult;
import com.lanvovo.dashi.service.login.Images;
import com.talvavan.lingjidashi.base.lib.TakePhotoDelegateFragment;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.view.LoadingHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import oms.mmc.permissionsutil.lifecycle.DelegateFragmentFinder;

/**
 * Uploads a page's files (pictures) and gives back what the server made of them. The requests run
 * on io; an answer without data is an error.
 */
public class UploadClient extends BaseClient {

    public UploadClient(LifecycleOwner owner) {
        super(owner);
    }

    /**
     * Uploads the picture at the path, with the extra form values (may be null).
     */
    public Observable<Images> uploadImage(String tag, String path, HashMap<String, Object> params) {
        return UploadRequestManager.uploadImage(getContext(), tag, new File(path), params)
                .subscribeOn(Schedulers.io())
                .map(HttpModel::getData);
    }

    public Observable<Images> uploadImage(String tag, String path) {
        return uploadImage(tag, path, null);
    }

    /**
     * Uploads a voice recording of the given length (seconds) for the room/question with that id;
     * true when the server took it.
     */
    public Observable<Boolean> uploadAudio(String tag, String sourceId, int duration, AudioSourceTypeEnum sourceType, String path) {
        return UploadRequestManager.uploadVoice(getContext(), tag, sourceId, duration, sourceType, new File(path))
                .subscribeOn(Schedulers.io())
                .map(HttpModel::isSuccess);
    }

    /**
     * Uploads a voice recording like uploadAudio, and gives back the server's answer with the
     * voice it made (the first of the answer's list; no data when the list is empty).
     */
    public Observable<HttpModel<UploadVoiceResult>> uploadVoice(String tag, String sourceId, int duration, AudioSourceTypeEnum sourceType, String path) {
        return UploadRequestManager.uploadVoice(getContext(), tag, sourceId, duration, sourceType, new File(path))
                .subscribeOn(Schedulers.io())
                .map(model -> {
                    HttpModel<UploadVoiceResult> result = new HttpModel<>();
                    result.setCode(model.getCode());
                    result.setMsg(model.getMsg());
                    List<?> list = model.getData();
                    if (list != null && !list.isEmpty()) {
                        Gson gson = new Gson();
                        result.setData(gson.fromJson(gson.toJson(list.get(0)), UploadVoiceResult.class));
                    }
                    return result;
                });
    }

    /**
     * The outcome of a pick: the picked files' paths, or cancelled / failed.
     */
    public static class Result {
        private final boolean cancelled;
        private final boolean failed;
        private final List<String> urls;

        public Result(boolean cancelled, boolean failed, List<String> urls) {
            this.cancelled = cancelled;
            this.failed = failed;
            this.urls = urls;
        }

        public boolean isCancelled() {
            return cancelled;
        }

        public boolean isFailed() {
            return failed;
        }

        public List<String> getUrls() {
            return urls;
        }
    }

    private FragmentActivity uploadActivity;
    private boolean uploading;

    /**
     * Lets the user pick up to count pictures from the gallery; gives back their local paths.
     */
    public Observable<Result> uploadImages(FragmentActivity activity, int count) {
        return Observable.create(emitter -> {
            TakePhotoDelegateFragment fragment = DelegateFragmentFinder.getInstance()
                    .findFragment(activity, TakePhotoDelegateFragment.class);
            if (fragment == null) {
                emitter.onNext(new Result(false, true, null));
                emitter.onComplete();
                return;
            }
            fragment.pickPhoto(new TakePhotoDelegateFragment.OnTakePhotoCallback() {
                @Override
                public void onTakePhotoResult(ArrayList<String> paths) {
                    emitter.onNext(new Result(false, false, paths));
                    emitter.onComplete();
                }

                @Override
                public void onTakePhotoCancel() {
                    emitter.onNext(new Result(true, false, null));
                    emitter.onComplete();
                }
            }, count);
        });
    }

    /**
     * Uploads the pictures at the paths one after another (with the extra form values, may be
     * null); gives back the uploaded pictures in the same order.
     */
    public Observable<List<com.talvavan.lingjidashi.base.lib.list.addimg.Images>> startUpload(
            FragmentActivity activity, String tag, List<String> paths, HashMap<String, Object> params) {
        uploadActivity = activity;
        return Observable.fromIterable(paths)
                .concatMap(path -> uploadImage(tag, path, params))
                .map(images -> new com.talvavan.lingjidashi.base.lib.list.addimg.Images(images.getImageUrl()))
                .toList()
                .toObservable();
    }

    /**
     * Starts an upload: the page shows its loading dialog until finish.
     */
    public void reset() {
        uploading = true;
        if (uploadActivity != null) {
            LoadingHelper.DialogUtils.showLoading(uploadActivity);
        }
    }

    /**
     * Ends an upload, done or failed.
     */
    public void finish() {
        uploading = false;
        if (uploadActivity != null) {
            LoadingHelper.DialogUtils.dismissLoading(uploadActivity);
        }
    }

    /**
     * Shows the loading dialog on the page's activity (for a single upload the caller runs).
     */
    public void showLoading() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            LoadingHelper.DialogUtils.showLoading(activity);
        }
    }

    public void hideLoading() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            LoadingHelper.DialogUtils.dismissLoading(activity);
        }
    }

    public boolean isUploading() {
        return uploading;
    }
}
