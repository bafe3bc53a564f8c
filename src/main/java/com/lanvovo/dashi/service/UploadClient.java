package com.lanvovo.dashi.service;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.service.answer.enums.AudioSourceTypeEnum;
import com.lanvovo.dashi.service.login.Images;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import java.io.File;
import java.util.HashMap;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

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
}
