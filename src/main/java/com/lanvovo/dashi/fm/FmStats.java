package com.lanvovo.dashi.fm;

import android.content.Context;

import com.talvavan.lingjidashi.base.lib.constant.EventTracker;

import java.util.HashMap;

/**
 * FM 播放面板的点击统计（面板展开 open / 收起 close 时分别统计）
 */
public class FmStats {

    private FmStats() {
    }

    public static void reportRateOpen(Context context, String albumName, String teacherUid, String audioName) {
        report(context, "fm_rate_open", albumName, teacherUid, audioName);
    }

    public static void reportRateClose(Context context, String albumName, String teacherUid, String audioName) {
        report(context, "fm_rate_close", albumName, teacherUid, audioName);
    }

    public static void reportPauseOpen(Context context, String albumName, String teacherUid, String audioName) {
        report(context, "fm_pause_open", albumName, teacherUid, audioName);
    }

    public static void reportPauseClose(Context context, String albumName, String teacherUid, String audioName) {
        report(context, "fm_pause_close", albumName, teacherUid, audioName);
    }

    public static void reportPlayOpen(Context context, String albumName, String teacherUid, String audioName) {
        report(context, "fm_play_open", albumName, teacherUid, audioName);
    }

    public static void reportPlayClose(Context context, String albumName, String teacherUid, String audioName) {
        report(context, "fm_play_close", albumName, teacherUid, audioName);
    }

    private static void report(Context context, String eventId, String albumName, String teacherUid, String audioName) {
        HashMap<String, String> params = EventTracker.createParams(3);
        params.put("album", albumName);
        params.put("teacher_uid", teacherUid);
        params.put("audio", audioName);
        EventTracker.onEvent(context, eventId, audioName, params);
    }
}
