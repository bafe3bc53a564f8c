package com.lanvovo.dashi.answer;

import com.talvavan.lingjidashi.base.lib.constant.EventTracker;

import java.util.HashMap;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.answer.evaluate.model.EvaluateTeacherModel;
import com.lanvovo.dashi.service.login.User;

/**
 * The taps on teacher cards of the ask-teacher module, reported as events (asking a teacher again,
 * the teacher's page, a chat with the teacher: their callers open the page), and the evaluation
 * of a finished consult.
 */
public class AnswerNavigator {

    private AnswerNavigator() {
    }

    /**
     * The user taps to ask the teacher a fast-test question again (the caller opens the page).
     */
    public static void trackAskAgainFlashTest(Context context, String teacherUid) {
        onTeacherEvent("ask_again_flash_test", "追问_闪测老师", teacherUid);
    }

    /**
     * The user taps to ask the teacher a normal question again (the caller opens the page).
     */
    public static void trackAskAgainNormalQuestion(Context context, String teacherUid) {
        onTeacherEvent("ask_again_normal_question", "追问_提问老师", teacherUid);
    }

    /**
     * Fast-test question to a teacher recommended under a question (the caller opens the room).
     */
    public static void trackRecommendFlashTest(Context context, String teacherUid) {
        onTeacherEvent("recommend_teacher_flash_test", "推荐老师_闪测", teacherUid);
    }

    /**
     * Normal question to a teacher recommended under a question (the caller opens the room).
     */
    public static void trackRecommendNormalQuestion(Context context, String teacherUid) {
        onTeacherEvent("recommend_teacher_normal_question", "推荐老师_提问", teacherUid);
    }

    /**
     * A ranked teacher's row was tapped (the caller opens the teacher's page).
     */
    public static void trackTopListTeacherClick(Activity activity, String teacherUid) {
        onTeacherEvent("top_list_teacher_click", "榜单_老师", teacherUid);
    }

    /**
     * A ranked teacher's chat button was tapped (the caller opens the room).
     */
    public static void trackTopListTeacherChat(Activity activity, String teacherUid) {
        onTeacherEvent("top_list_teacher_chat", "榜单_老师_咨询", teacherUid);
    }

    private static void onTeacherEvent(String eventId, String label, String teacherUid) {
        HashMap<String, String> params = new HashMap<>(1);
        params.put("t_uid", teacherUid);
        EventTracker.onEvent(eventId, label, params);
    }

    /**
     * Opens the evaluation of a finished consult (type 10002, by room) or question (by question id).
     */
    public static void openEvaluateTeacher(int evaluateType, String roomId, String questionId, String title, String desc, User teacher) {
        EvaluateTeacherModel model = new EvaluateTeacherModel();
        model.setEvaluateType(evaluateType);
        model.setRoomId(roomId);
        model.setQuestionId(questionId);
        model.setQuestionTitle(title);
        model.setQuestionDesc(desc);
        model.setTeacher(teacher);
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_evaluate", model);
        ARouter.getInstance().build("/answer/evaluation_teacher").with(bundle).navigation();
    }

    /**
     * The quick reply picked in the teacher assistant's first step; 0 while none is picked.
     */
    private static int quickReplyId;

    /**
     * Records the quick reply (question type) picked in the teacher assistant's flow.
     */
    public static void setQuickReplyId(int id) {
        quickReplyId = id;
    }

    public static int getQuickReplyId() {
        return quickReplyId;
    }

    /**
     * The teacher assistant's last choice is made: the next flow starts with no pick.
     */
    public static void clearQuickReplyId() {
        quickReplyId = 0;
    }

    /**
     * The user chose a teacher on the fast-ask teacher list.
     */
    public static void onConsultTeacher(String teacherUid) {
        HashMap<String, String> params = new HashMap<>(1);
        params.put("t_uid", teacherUid);
        EventTracker.onEvent("fast_ask_choose_teacher", "快速提问_选择老师_咨询", params);
    }

    /**
     * A teacher was matched for the user on the fast-ask teacher list.
     */
    public static void onAutoMatchTeacher(String teacherUid) {
        HashMap<String, String> params = new HashMap<>(1);
        params.put("t_uid", teacherUid);
        EventTracker.onEvent("fast_ask_auto_match", "快速提问_自动匹配老师", params);
    }
}
