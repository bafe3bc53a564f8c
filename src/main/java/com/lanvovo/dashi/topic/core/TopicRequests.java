package com.lanvovo.dashi.topic.core;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.service.topic.model.NewTopicAllItemModel;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil;

import java.lang.reflect.Type;

import io.reactivex.Observable;

/**
 * Requests of the tree-hole posts: voting on an option and giving a post a hug.
 */
public class TopicRequests {

    public static final String VOTE = ApiHost.url("/api/vote");
    public static final String CUDDLE_TOPIC = ApiHost.url("/api/cuddle_topic");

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
}
