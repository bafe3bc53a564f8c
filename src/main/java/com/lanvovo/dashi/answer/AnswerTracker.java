package com.lanvovo.dashi.answer;

import android.content.Context;

import com.talvavan.lingjidashi.base.lib.constant.EventTracker;

import java.util.HashMap;

/**
 * Statistics events of the ask-teacher module (teacher lists, satisfaction and call-booking
 * dialogs). The teacher's uid goes with the events about one teacher.
 */
public class AnswerTracker {

    private AnswerTracker() {
    }

    private static void trackTeacher(String eventId, String label, String uid) {
        HashMap<String, String> params = EventTracker.newParams();
        if (uid != null) {
            params.put("uid", uid);
        }
        EventTracker.onEvent(eventId, label, params);
    }

    /**
     * A consult (free chat or service) with a teacher of a list was started.
     */
    public static void trackConsult(Context context, String uid) {
        trackTeacher("answer_teacher_consult", "问老师-咨询", uid);
    }

    /**
     * A call with a teacher of a list was started.
     */
    public static void trackChat(Context context, String uid) {
        trackTeacher("answer_teacher_call", "问老师-连线", uid);
    }

    /**
     * A service of a teacher was ordered from a list.
     */
    public static void trackOrder() {
        EventTracker.onEvent("answer_teacher_order", "问老师-下单");
    }

    public static void trackConsultClick() {
        EventTracker.onEvent("answer_recommend_consult_click", "为你推荐-咨询-点击");
    }

    public static void trackCardClick() {
        EventTracker.onEvent("answer_recommend_card_click", "为你推荐-老师卡片-点击");
    }

    public static void trackDialogShown() {
        EventTracker.onEvent("answer_satisfaction_show", "满意度弹窗-展示");
    }

    public static void trackSatisfiedClick() {
        EventTracker.onEvent("answer_satisfaction_satisfied", "满意度弹窗-满意-点击");
    }

    public static void trackUnsatisfiedClick() {
        EventTracker.onEvent("answer_satisfaction_unsatisfied", "满意度弹窗-不满意-点击");
    }

    public static void trackCallBookingShow() {
        EventTracker.onEvent("answer_call_booking_show", "预约连线弹窗-展示");
    }

    public static void trackCallBookingSubscribe() {
        EventTracker.onEvent("answer_call_booking_subscribe", "预约连线弹窗-预约-点击");
    }
}
