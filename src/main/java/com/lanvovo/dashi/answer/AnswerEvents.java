package com.lanvovo.dashi.answer;

import android.content.Context;

import com.talvavan.lingjidashi.base.lib.constant.EventTracker;

import java.util.HashMap;

/**
 * Statistics events of the chat room (finish card, teacher profile, call entry, reward message).
 */
public final class AnswerEvents {

    private AnswerEvents() {
    }

    /**
     * The finish-consult card was tapped (to the recommend page).
     */
    public static void onFinishConsult(Context context) {
        EventTracker.onEvent("answer_chat_finish_consult", "聊天室-结束咨询");
    }

    /**
     * The teacher's profile was opened from the chat room.
     */
    public static void onTeacherProfile(Context context) {
        EventTracker.onEvent("answer_chat_teacher_profile", "聊天室-老师主页");
    }

    /**
     * A call with the room's teacher was started from the chat room.
     */
    public static void onCall(Context context, String teacherId) {
        HashMap<String, String> params = EventTracker.newParams();
        if (teacherId != null) {
            params.put("uid", teacherId);
        }
        EventTracker.onEvent("answer_chat_call", "聊天室-连线", params);
    }

    /**
     * A reward message arrived in the chat room.
     */
    public static void onReward(Context context) {
        EventTracker.onEvent("answer_chat_reward", "聊天室-打赏");
    }
}
