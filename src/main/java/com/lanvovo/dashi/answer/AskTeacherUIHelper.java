/*
 * Opens answer-module screens by route path and passes their arguments under fixed extra keys.
 * Question detail and ranking screens are fragment instances from ARouter, handed to
 * BaseService.openFragment on the given activity. Reward, evaluation and category screens go
 * through Router.navigate with a Bundle and need no activity.
 */
package com.lanvovo.dashi.answer;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.lanvovo.dashi.answer.consult.model.response.ServerInfoModel;
import com.lanvovo.dashi.answer.enums.QuestionTypeEnum;
import com.lanvovo.dashi.answer.evaluate.model.EvaluateTeacherModel;
import com.lanvovo.dashi.service.base.BaseService;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.router.Router;

public class AskTeacherUIHelper {
    private AskTeacherUIHelper() {

    }

    /**
     * Builds the route with the question id and ask type, then casts the navigation result to
     * BaseLingJiFragment. A route whose target is not that kind of fragment fails here with a
     * ClassCastException.
     */
    private static void openQuestionPage(BaseLingJiActivity activity, String path, int questionId, QuestionTypeEnum askType) {
        BaseService.openFragment(activity, (BaseLingJiFragment)
                ARouter.getInstance()
                        .build(path)
                        .withInt("extra_question_id", questionId)
                        .withSerializable("extra_ask_type", askType)
                        .navigation());
    }

    public static void openFastTestDetail(BaseLingJiActivity activity, int questionId) {
        openQuestionPage(activity, "/answer/mine/detail/fast_test", questionId, QuestionTypeEnum.FLASH_TEST);
    }

    public static void openQuestionDetail(BaseLingJiActivity activity, int questionId) {
        openQuestionPage(activity, "/answer/mine/detail/question", questionId, QuestionTypeEnum.NORMAL);
    }

    public static void openToutingDetail(BaseLingJiActivity activity, int questionId) {
        // Touting details share the NORMAL ask type with question details and differ only in the
        // route path.
        openQuestionPage(activity, "/answer/mine/detail/touting", questionId, QuestionTypeEnum.NORMAL);
    }

    public static void openRewardMoney(int questionId) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_question_id", questionId);
        Router.navigate("/answer/reward/money", bundle);
    }

    public static void openRewardRanking(BaseLingJiActivity activity) {
        BaseService.openFragment(activity, (BaseLingJiFragment) ARouter.getInstance().build("/answer/reward/ranking_list").navigation());
    }


    public static void openTeacherEvaluation(String teacherUid) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_teacher_uid", teacherUid);
        Router.navigate("/answer/teacher_evaluation", bundle);
    }

    /**
     * Copies only the id, nickname and avatar from the room user into a new User. The job title is
     * set to an empty string rather than left unset.
     */
    public static void openEvaluationTeacher(RoomUserModel roomUserModel, String roomId, ServerInfoModel model) {
        Bundle bundle = new Bundle();
        User evaluationTeacherUser = new User();
        evaluationTeacherUser.setId(roomUserModel.getId());
        evaluationTeacherUser.setNickname(roomUserModel.getNickname());
        evaluationTeacherUser.setJobTitle("");
        evaluationTeacherUser.setAvatar(roomUserModel.getAvatar());
        bundle.putString("extra_room_id", roomId);
        // The User built from the RoomUserModel goes under extra_teacher_user.
        bundle.putSerializable("extra_teacher_user", evaluationTeacherUser);
        // The server info model goes in whole as a Serializable, next to the room id, which is a
        // plain string extra.
        bundle.putSerializable("extra_consult_room_server_info", model);
        Router.navigate("/answer/evaluation_teacher", bundle);
    }

    /**
     * Targets the same route as openEvaluationTeacher but supplies one extra_evaluate model
     * instead of the room id, teacher user and server info. Each of the two calls therefore
     * delivers a different set of extras to that screen.
     */
    public static void openEvaluateTeacher(EvaluateTeacherModel model) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_evaluate", model);
        Router.navigate("/answer/evaluation_teacher", bundle);
    }

    public static void openCategoryServerList(int categoryServerId) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_category_server_id", categoryServerId);
        Router.navigate("/answer/category_server_list", bundle);
    }
}
