/*
 * Builds the network requests for the comment feature: posting top-level comments and replies,
 * paging through comment and reply lists, and setting a status on a target. Each static method
 * repeats the same steps: capture the full response type with a Gson TypeToken, choose an ApiUrl
 * endpoint and HTTP method, fill HttpParams with snake_case keys, and hand everything to
 * RxRequestUtil.requestWithHeaders together with an empty header set. The resulting RxJava
 * Observable is returned to the caller unchanged. No state is kept between calls, so the methods
 * can be called in any order.
 */
package com.lanvovo.dashi.comment;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.comment.model.CommentListModel;
import com.lanvovo.dashi.comment.model.CommentModel;
import com.lanvovo.dashi.comment.model.CommentReplyListModel;
import com.lanvovo.dashi.comment.model.CommentReplyModel;
import com.talvavan.lingjidashi.base.lib.constant.ApiUrl;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * describe：评论请求
 *
 */
public class CommentRequestManager {
    /**
     * The private constructor blocks instantiation, so the class is used only through its static
     * methods.
     */
    private CommentRequestManager() {
    }

    ;


    /**
     * 发布一级评论
     *
     * @param context    上下文
     * @param tag        tag
     * @param targetId   目标id
     * @param globalType 目标id类型
     * @param funcType   功能类型
     * @param content    评论内容
     */
    public static Observable<HttpModel<CommentModel>> publishComment(Context context, String tag,
                                                                     String targetId, String globalType, String funcType, String content) {
        // The anonymous TypeToken subclass keeps the full generic type HttpModel<CommentModel>,
        // which a plain class literal would lose to erasure, and passes it to the request helper.
        Type type = new TypeToken<HttpModel<CommentModel>>() {
        }.getType();
        String url = ApiUrl.PUBLISH_COMMENT;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        // No headers are added here; requestWithHeaders receives this empty HttpHeaders object as
        // it is.
        HttpHeaders headers = new HttpHeaders();
        // The empty boolean array passes no replace flag to HttpParams.put, so the library's
        // default applies; every put in this class does the same.
        params.put("target_id", targetId, new boolean[0]);
        params.put("global_type", globalType, new boolean[0]);
        params.put("func_type", funcType, new boolean[0]);
        params.put("content", content, new boolean[0]);
        return RxRequestUtil.requestWithHeaders(context, tag,
                method, url, type, params, headers);
    }

    /**
     * 发布二级评论
     *
     * @param context     上下文
     * @param tag         tag
     * @param targetId    目标id
     * @param globalType  目标id类型
     * @param funcType    功能类型
     * @param replyType   回复类型
     * @param replyId     回复对象id
     * @param toUid       回复目标uid
     * @param content     评论内容
     */
    public static Observable<HttpModel<CommentReplyModel>> publishReply(Context context, String tag,
                                                                        String targetId, String globalType, String funcType, int replyType, String replyId, String toUid, String content) {
        // The response type is CommentReplyModel rather than CommentModel, so a reply's result is
        // parsed separately from a top-level comment's.
        Type type = new TypeToken<HttpModel<CommentReplyModel>>() {
        }.getType();
        String url = ApiUrl.PUBLISH_REPLY;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        params.put("target_id", targetId, new boolean[0]);
        params.put("global_type", globalType, new boolean[0]);
        params.put("func_type", funcType, new boolean[0]);
        // reply_type is the only int among this method's parameters; HttpParams stores it under
        // the same key style as the string values.
        params.put("reply_type", replyType, new boolean[0]);
        params.put("reply_id", replyId, new boolean[0]);
        params.put("to_uid", toUid, new boolean[0]);
        params.put("content", content, new boolean[0]);
        return RxRequestUtil.requestWithHeaders(context, tag,
                method, url, type, params, headers);
    }

    /**
     * 获取评论列表
     *
     * @param context    上下文
     * @param tag        tag
     * @param targetId   目标id
     * @param globalType 目标id类型
     * @param funcType   功能类型
     * @param page       页数
     */
    public static Observable<HttpModel<CommentListModel>> getCommentList(Context context, String tag,
                                                                         String targetId, String globalType, String funcType, int page) {
        // The list response is wrapped in HttpModel<CommentListModel>, one page of comments per
        // call.
        Type type = new TypeToken<HttpModel<CommentListModel>>() {
        }.getType();
        String url = ApiUrl.COMMENT_LIST;
        // This list fetch uses GET while publishing and status changes use POST.
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        params.put("target_id", targetId, new boolean[0]);
        params.put("global_type", globalType, new boolean[0]);
        params.put("func_type", funcType, new boolean[0]);
        params.put("page", page, new boolean[0]);
        // Page size is fixed at 20, so callers move through results only by changing page; for
        // page 2 the request carries page=2 and size=20.
        params.put("size", 20, new boolean[0]);
        return RxRequestUtil.requestWithHeaders(context, tag,
                method, url, type, params, headers);

    }

    /**
     * 获取二级评论列表
     *
     * @param context  上下文
     * @param tag      tag
     * @param targetId 目标id
     * @param page     页数
     */
    public static Observable<HttpModel<CommentReplyListModel>> getReplyList(Context context,
                                                                            String tag, String targetId, int page) {
        // Replies are looked up by target_id alone, without the global_type and func_type keys
        // that top-level comment requests send.
        Type type = new TypeToken<HttpModel<CommentReplyListModel>>() {
        }.getType();
        String url = ApiUrl.REPLY_LIST;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        params.put("target_id", targetId, new boolean[0]);
        params.put("page", page, new boolean[0]);
        // The reply list also uses a fixed size of 20.
        params.put("size", 20, new boolean[0]);
        return RxRequestUtil.requestWithHeaders(context, tag,
                method, url, type, params, headers);
    }

    /**
     * 修改状态
     *
     * @param context    上下文
     * @param tag        tag
     * @param targetId   目标id
     * @param globalType 目标id类型
     * @param funcType   功能类型
     * @param status     状态
     */
    public static Observable<HttpModel<Integer>> setCommentStatus(Context context,
                                                                  String tag, String targetId, String globalType, String funcType, int status) {
        // The payload of a status change is a bare Integer inside HttpModel, not a model object.
        Type type = new TypeToken<HttpModel<Integer>>() {
        }.getType();
        String url = ApiUrl.COMMENT_STATUS;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        params.put("target_id", targetId, new boolean[0]);
        params.put("global_type", globalType, new boolean[0]);
        params.put("func_type", funcType, new boolean[0]);
        // status is sent alongside the same target_id, global_type and func_type keys used when
        // posting and listing comments, so the same target is identified the same way.
        params.put("status", status, new boolean[0]);
        return RxRequestUtil.requestWithHeaders(context, tag,
                method, url, type, params, headers);
    }

}
