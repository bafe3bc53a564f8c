package com.lanvovo.dashi.comment;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.comment.model.EvaluateQuestionModel;
import com.lanvovo.dashi.service.answer.EvaluateTagModel;
import com.talvavan.lingjidashi.base.lib.constant.ApiUrl;
import com.talvavan.lingjidashi.base.lib.constant.UrlConstants;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * Requests of the evaluation pages: evaluating a consult or a question, following the teacher.
 */
public final class CommentRequest {

    private CommentRequest() {
    }

    /**
     * Evaluates a consult (service) room.
     */
    public static Observable<HttpModel<EvaluateQuestionModel>> evaluateConsultServer(Context context, String tag,
                                                                                     String roomId, int rank, String content) {
        Type type = new TypeToken<HttpModel<EvaluateQuestionModel>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("room_id", roomId);
        params.put("rank", rank);
        params.put("content", content);
        return RxRequestUtil.requestWithParams(context, tag, HttpMethod.POST, ApiUrl.CONSULT_ROOM_COMMENT, type, params);
    }

    /**
     * Evaluates a consult (service) room with the picked tags (their ids, comma separated).
     */
    public static Observable<HttpModel<EvaluateQuestionModel>> evaluateConsultServer(Context context, String tag,
                                                                                     String roomId, int rank, String content, String tagIds) {
        Type type = new TypeToken<HttpModel<EvaluateQuestionModel>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("room_id", roomId);
        params.put("rank", rank);
        params.put("content", content);
        params.put("tag_ids", tagIds);
        return RxRequestUtil.requestWithParams(context, tag, HttpMethod.POST, ApiUrl.CONSULT_ROOM_COMMENT, type, params);
    }

    /**
     * The tags offered for evaluating the room.
     */
    public static Observable<HttpModel<EvaluateTagModel>> getTags(Context context, String tag, String roomId) {
        Type type = new TypeToken<HttpModel<EvaluateTagModel>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("room_id", roomId);
        return RxRequestUtil.requestWithParams(context, tag, HttpMethod.GET, ApiUrl.CONSULT_ROOM_COMMENT_TAGS, type, params);
    }

    /**
     * Evaluates the answer to a question.
     */
    public static Observable<HttpModel<EvaluateQuestionModel>> evaluateQuestion(Context context, String tag,
                                                                                String questionId, int rank, String content) {
        Type type = new TypeToken<HttpModel<EvaluateQuestionModel>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("ask_id", questionId);
        params.put("rank", rank);
        params.put("content", content);
        return RxRequestUtil.requestWithParams(context, tag, HttpMethod.POST, ApiUrl.ADD_ASK_COMMENT, type, params);
    }

    /**
     * Follows the teacher.
     */
    public static Observable<HttpModel> followTeacher(Context context, String tag, String teacherUid) {
        HttpParams params = new HttpParams();
        params.put("teacher_uid", teacherUid);
        return RxRequestUtil.requestWithParams(context, tag, HttpMethod.POST, UrlConstants.TEACHER_FOLLOW, HttpModel.class, params);
    }
}
