package com.lanvovo.dashi.topic.core;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.service.topic.model.NewTopicAllItemModel;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil;

import java.lang.reflect.Type;

import io.reactivex.Observable;

/**
 * Requests of the tree-hole posts: voting on an option, giving a post a hug, commenting on it.
 */
public class TopicRequests {

    public static final String VOTE = ApiHost.url("/api/vote");
    public static final String CUDDLE_TOPIC = ApiHost.url("/api/cuddle_topic");
    public static final String TREE_HOLE_LIST = ApiHost.url("/api/tree_hole_list");
    public static final String TREE_HOLE_DETAIL = ApiHost.url("/api/tree_hole_detail");
    public static final String TREE_HOLE_COMMENT = ApiHost.url("/api/tree_hole_comment");
    public static final String TREE_HOLE_ASSIST_URL = ApiHost.url("/api/tree_hole_assist");

    /**
     * Votes for one option; the answer is the post with the new vote counts of all options.
     */
    public static Observable<HttpModel<NewTopicAllItemModel>> vote(Context context, String tag, String optionId) {
        Type type = new TypeToken<HttpModel<NewTopicAllItemModel>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("option_id", optionId);
        return RxRequestUtil.requestWithHeaders(context, tag, HttpMethod.POST, VOTE, type, params, new HttpHeaders());
    }

    public static Observable<HttpModel> cuddleTopic(Context context, String tag, String id) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("id", id);
        return RxRequestUtil.requestWithHeaders(context, tag, HttpMethod.POST, CUDDLE_TOPIC, type, params, new HttpHeaders());
    }

    /**
     * A page of tree-hole posts; id narrows the list to one tag when it is not empty.
     */
    public static Observable<HttpModel<HttpListModel<NewTopicAllItemModel>>> treeHoleList(Context context, String tag, String id, int page) {
        Type type = new TypeToken<HttpModel<HttpListModel<NewTopicAllItemModel>>>() {
        }.getType();
        HttpParams params = new HttpParams();
        if (id != null && !id.isEmpty()) {
            params.put("id", id);
        }
        params.put("page", page);
        params.put("size", 20);
        return RxRequestUtil.requestWithParams(context, tag, HttpMethod.GET, TREE_HOLE_LIST, type, params);
    }

    public static Observable<HttpModel<NewTopicAllItemModel>> treeHoleDetail(Context context, String tag, String id) {
        Type type = new TypeToken<HttpModel<NewTopicAllItemModel>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("id", id);
        return RxRequestUtil.requestWithParams(context, tag, HttpMethod.GET, TREE_HOLE_DETAIL, type, params);
    }

    /**
     * Comments on a post with the text written under it.
     */
    public static Observable<HttpModel> commentTreeHole(Context context, String tag, String id, String content) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("content", content);
        return RxRequestUtil.requestWithHeaders(context, tag, HttpMethod.POST, TREE_HOLE_COMMENT, type, params, new HttpHeaders());
    }
}
