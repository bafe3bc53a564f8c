package com.lanvovo.dashi.service.fm;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import io.reactivex.Observable;

/**
 * ARouter service of the FM (audio programme) module (/fms/main).
 */
public interface FMService extends IProvider {

    /**
     * Opens the FM live room of a programme list at the given audio.
     */
    void goFMLive(String type, String liveId, String audioId);

    /**
     * Switches the playing FM audio.
     */
    void changeAudio(String type, String audioId);

    void exitFMLive(Context context);

    void playAudio(Context context, String mediaUrl);

    void setCurrentPosition(int position);

    /**
     * Class name of the FM recommend page (the FM tab of the topic square).
     */
    String getRecommendFragment();

    /**
     * 某个类型（如老师）下的 FM 节目数
     */
    Observable<Integer> getFmAudioCount(Context context, String tag, String type, String id);
}
