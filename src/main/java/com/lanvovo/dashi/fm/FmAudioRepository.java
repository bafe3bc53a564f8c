package com.lanvovo.dashi.fm;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.fm.live.model.AudioUnlockModel;
import com.lzy.okgo.MMCHttp;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx2.adapter.ObservableBody;
import com.talvavan.lingjidashi.base.lib.constant.UrlConstants;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpConfig;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.ModelConvert;

import java.lang.reflect.Type;

import io.reactivex.Observable;

/**
 * FM 音频的请求
 */
public class FmAudioRepository {

    private FmAudioRepository() {
    }

    /**
     * 解锁加锁的音频
     *
     * @param audioId 音频 id
     */
    public static Observable<HttpModel<AudioUnlockModel>> unlockAudio(Context context, String tag, String audioId) {
        PostRequest<HttpModel<AudioUnlockModel>> request = MMCHttp.post(UrlConstants.FM_AUDIO_UNLOCK);
        Type modelType = new TypeToken<HttpModel<AudioUnlockModel>>() {
        }.getType();
        request.tag(tag);
        HttpConfig.applyToRequest(context, request);
        request.params("audio_id", audioId);
        return request.converter(new ModelConvert<HttpModel<AudioUnlockModel>>(modelType))
                .adapt(new ObservableBody<HttpModel<AudioUnlockModel>>());
    }
}
