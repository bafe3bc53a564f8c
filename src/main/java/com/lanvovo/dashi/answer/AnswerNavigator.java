package com.lanvovo.dashi.answer;

import com.talvavan.lingjidashi.base.lib.constant.EventTracker;

import java.util.HashMap;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.answer.evaluate.model.EvaluateTeacherModel;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.ucenter.UCenterService;

/**
 * Opens the pages reached from teacher cards of the ask-teacher module: asking a teacher again,
 * the teacher's home page, a chat with the teacher, the evaluation of a finished consult.
 */
public class AnswerNavigator {

    private AnswerNavigator() {
    }

    private static AnswerService answerService() {
        return ARouter.getInstance().navigation(AnswerService.class);
    }

    private static UCenterService uCenterService() {
        return ARouter.getInstance().navigation(UCenterService.class);
    }

    /**
     * Asks the teacher a fast-test question again.
     */
    public static void startFlashTest(Context context, String teacherUid) {
        AnswerService service = answerService();
        if (service != null) {
            service.routerQuickAskNormalQuestion(null, teacherUid, null);
        }
    }

    /**
     * Asks the teacher a normal question again.
     */
    public static void startNormalTest(Context context, String teacherUid) {
        AnswerService service = answerService();
        if (service != null) {
            service.routerAskNormalQuestion(teacherUid, null);
        }
    }

    /**
     * Fast-test question to a teacher recommended under a question.
     */
    public static void startFlashTestFromRecomm(Context context, String teacherUid) {
        startFlashTest(context, teacherUid);
    }

    /**
     * Normal question to a teacher recommended under a question.
     */
    public static void startNormalTestFromRecomm(Context context, String teacherUid) {
        startNormalTest(context, teacherUid);
    }

    public static void openTeacherHome(Activity activity, String teacherUid) {
        UCenterService service = uCenterService();
        if (service != null) {
            service.goUCenter(teacherUid);
        }
    }

    /**
     * Opens the free chat with the teacher, creating the room when needed.
     */
    public static void openChatEntry(Activity activity, String teacherUid) {
        AnswerService service = answerService();
        if (service != null) {
            service.routerFreeConsultingRoomAutoCreate(activity instanceof LifecycleOwner ? (LifecycleOwner) activity : null,
                    teacherUid, false);
        }
    }

    /**
     * Opens the evaluation of a finished consult (type 10002, by room) or question (by question id).
     */
    public static void openRecommend(int evaluateType, String roomId, String questionId, String title, String desc, User teacher) {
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
    public static void navigateToId(int id) {
        quickReplyId = id;
    }

    public static int getQuickReplyId() {
        return quickReplyId;
    }

    /**
     * The teacher assistant's last choice is made: the next flow starts with no pick.
     */
    public static void resetStep() {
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
