package com.lanvovo.dashi.fm;

import android.content.Context;

import com.lanvovo.dashi.fm.live.model.AudioListItemModel;
import com.talvavan.lingjidashi.base.lib.constant.EventTracker;

import java.util.HashMap;

/**
 * 当前播放来源（专辑类型、老师），并上报播放开始和解锁失败
 */
public class FmPlayRepository {

    private static final FmPlayRepository INSTANCE = new FmPlayRepository();

    private String type;
    private String teacherId;

    private FmPlayRepository() {
    }

    public static FmPlayRepository getInstance() {
        return INSTANCE;
    }

    public void setSource(String type, String teacherId) {
        this.type = type;
        this.teacherId = teacherId;
    }

    public void reportPlayStart(Context context, AudioListItemModel audio) {
        HashMap<String, String> params = EventTracker.createParams(3);
        params.put("type", type);
        params.put("teacher_id", teacherId);
        params.put("audio_id", audio.getId());
        EventTracker.onEvent(context, "fm_audio_play_start", audio.getName(), params);
    }

    public void reportUnlockFailed(Context context) {
        HashMap<String, String> params = EventTracker.createParams(2);
        params.put("type", type);
        params.put("teacher_id", teacherId);
        EventTracker.onEvent(context, "fm_audio_unlock_failed", teacherId, params);
    }
}
