package com.lanvovo.dashi.service.call;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.live.LiveInfoModel;

/**
 * Starts a voice call with a teacher through the call module.
 */
public final class CallHelper {

    /**
     * Key of the uid to call in the call page arguments (read by the call page).
     */
    public static final String KEY_TEACHER_UID = "extra_im_call_to_uid";

    private CallHelper() {
    }

    /**
     * Opens the call page for the teacher; nothing happens without a uid or a call module.
     */
    public static void callTeacher(FragmentActivity activity, String teacherUid) {
        if (activity == null || teacherUid == null || teacherUid.isEmpty()) {
            return;
        }
        Object service = ARouter.getInstance().build("/calls/main").navigation(activity);
        if (service instanceof CallService) {
            Bundle bundle = new Bundle();
            bundle.putString(KEY_TEACHER_UID, teacherUid);
            ((CallService) service).routeCallPage(bundle);
        }
    }

    public static void call(FragmentActivity activity, String teacherUid) {
        callTeacher(activity, teacherUid);
    }

    /**
     * A call started from a live room; the call page takes the teacher's uid only, so the room does
     * not go along.
     */
    public static void startCall(FragmentActivity activity, String teacherUid, LiveInfoModel liveInfo) {
        callTeacher(activity, teacherUid);
    }

    public static void startCall(FragmentActivity activity, String teacherUid) {
        callTeacher(activity, teacherUid);
    }
}
