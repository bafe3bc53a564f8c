/*
 * Builds the network calls for the topic feature. Each static method takes an ApiUrl endpoint, its
 * parameters and a Gson TypeToken for the expected HttpModel response, and returns an Observable
 * of the parsed body; deleteTopic instead runs its request at once and reports through a callback.
 * Some methods build an MMCHttp GetRequest or PostRequest themselves, pass it through
 * HttpConfig.applyToRequest, then adapt it with ModelConvert and ObservableBody. The others hand
 * the method, URL, type, params and an empty HttpHeaders to RxRequestUtil.requestWithHeaders. No
 * state is shared between calls, and each method passes the caller's Context and tag on to its own
 * request.
 */
package com.lanvovo.dashi.topic.core;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.topic.answer.model.TopicAnswerDetailModel;
import com.lanvovo.dashi.topic.model.TopicDetailModel;
import com.lanvovo.dashi.topic.publish.model.TopicPublishParams;
import com.lanvovo.dashi.topic.publish.model.TopicTagModel;
import com.lanvovo.dashi.topic.topicdetail.model.TopicAnswerListModel;
import com.lanvovo.dashi.topic.topiclist.SortTypeEnum;
import com.talvavan.lingjidashi.base.lib.constant.ApiUrl;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpConfig;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.ModelCallback;
import com.talvavan.lingjidashi.base.lib.httpcallback.ModelConvert;
import com.talvavan.lingjidashi.base.lib.httpcallback.OnFullDataCallBack;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil;
import com.lzy.okgo.MMCHttp;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;

import oms.mmc.util.MMCUtil;

import org.json.JSONObject;

/**
 * Holds only static methods and no fields, so it is never instantiated and calls are independent
 * of one another.
 */
public class RequestManager {

    /**
     * 发布话题
     */
    public static Observable<HttpModel<TopicDetailModel>> publishTopic(Context context, String tag, TopicPublishParams params) {
        PostRequest<HttpModel<TopicDetailModel>> request = MMCHttp.post(ApiUrl.PUBLISH_TOPIC);
        // The anonymous TypeToken subclass keeps the full generic type HttpModel<TopicDetailModel>
        // at runtime despite erasure, so ModelConvert can parse the data into TopicDetailModel
        // rather than a raw map.
        Type type = new TypeToken<HttpModel<TopicDetailModel>>() {}.getType();
        request.tag(tag);
        // Runs after the tag is set and before the body is attached, so whatever it configures on
        // the request is in place before upJson.
        HttpConfig.applyToRequest(context, request);
        // LinkedHashMap keeps insertion order, so the JSON fields come out in the order they are
        // put below; values are Object because images is a collection rather than a string.
        LinkedHashMap<String, Object> paramsMap = new LinkedHashMap<>();
        paramsMap.put("title", params.getTitle());
        paramsMap.put("description", params.getDescription());
        // Sent as the string form of the value, so the JSON carries a quoted string, not a number
        // or boolean.
        paramsMap.put("anonymous", String.valueOf(params.getAnonymous()));
        // When images is null or has size 0 the key is left out entirely, so the body has no
        // images field at all instead of an empty one.
        if (params.getImages() != null && params.getImages().size() != 0) {
            paramsMap.put("images", params.getImages());
        }
        paramsMap.put("tags", params.getTags());
        // This global_type and func_type pair is fixed per call; publishViewpoint, followTopic,
        // collectViewpoint and likeViewpoint send the same pair with their own func_type.
        paramsMap.put("global_type","topic");
        paramsMap.put("func_type","publish_topic");
        // The map is serialized with GsonUtil and sent as a raw JSON request body through upJson,
        // not as form fields.
        String json = GsonUtil.toJson(paramsMap);
        request.upJson(json);
        // ModelConvert gets the captured type, and ObservableBody makes the returned Observable
        // emit only the converted response body.
        return request.converter(new ModelConvert<HttpModel<TopicDetailModel>>(type)).adapt(new ObservableBody<>());
    }

    /**
     * 编辑话题描述
     */
    public static Observable<HttpModel<TopicDetailModel>> updateTopicDescription(Context context, String tag, String id, String description) {
        PostRequest<HttpModel<TopicDetailModel>> request = MMCHttp.post(ApiUrl.UPDATE_TOPIC_DESCRIPTION);
        Type type = new TypeToken<HttpModel<TopicDetailModel>>() {}.getType();
        request.tag(tag);
        HttpConfig.applyToRequest(context, request);
        // Both values are strings here. Unlike publishTopic, the body is built as an org.json
        // JSONObject and passed to the JSONObject overload of upJson.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("id", id);
        params.put("description", description);
        JSONObject object = new JSONObject(params);
        request.upJson(object);
        return request.converter(new ModelConvert<HttpModel<TopicDetailModel>>(type)).adapt(new ObservableBody<>());
    }

    /*
     * 删除话题
     */
    public static void deleteTopic(final Context context, String tag, String id, final OnFullDataCallBack<HttpModel> callback) {
        // Callback style: execute below sends the request immediately and nothing is returned, so
        // the caller cannot unsubscribe as with the Observable methods.
        PostRequest<HttpModel> request = MMCHttp.post(ApiUrl.DELETE_TOPIC);
        request.tag(tag);
        HttpConfig.applyToRequest(context, request);
        // The id goes as a request parameter, not as a JSON body.
        request.params("id", id);
        request.execute(new ModelCallback<HttpModel>() {
            @Override
            public void onSuccess(Response<HttpModel> response) {
                // When the Context's activity is reported destroyed, the result is dropped and
                // callback is never invoked.
                if(MMCUtil.isActivityDestroyed(context)) return;
                // The whole HttpModel body is passed on. onFinished is not called on this success
                // path, only in onError.
                callback.onCallBack(response.body());
            }

            @Override
            public void onError(Response<HttpModel> response) {
                // The base ModelCallback handling runs first, then the destroyed check; an error
                // gives the caller onFinished with no response data.
                super.onError(response);
                if(MMCUtil.isActivityDestroyed(context)) return;
                callback.onFinished();
            }
        });
    }


    /**
     * 获取可关联的话题或观点标签
     */
    public static Observable<HttpModel<List<TopicTagModel>>> getTopicTags(Context context, String tag) {
        // GET with empty params and headers; the request itself is built inside
        // requestWithHeaders.
        Type type = new TypeToken<HttpModel<List<TopicTagModel>>>() {
        }.getType();
        HttpMethod method = HttpMethod.GET;
        String url = ApiUrl.TOPIC_TAGS;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, params, headers);
    }


    /**
     * 发布观点
     */
    public static Observable<HttpModel<TopicAllItemModel>> publishViewpoint(Context context, String tag, String id, String content, String cover) {
        Type type = new TypeToken<HttpModel<TopicAllItemModel>>() {
        }.getType();
        HttpMethod method = HttpMethod.POST;
        String url = ApiUrl.PUBLISH_VIEWPOINT;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        // Values go into HttpParams as separate parameters rather than a JSON body, unlike
        // publishTopic.
        params.put("id", id);
        params.put("content", content);
        params.put("cover", cover);
        params.put("global_type","topic");
        params.put("func_type","publish_viewpoint");
        return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, params, headers);
    }

    /**
     * 获取观点详情
     *
     */
    public static Observable<HttpModel<TopicAnswerDetailModel>> getTopicAnswerDetail(Context context, String tag, String id) {
        Type type = new TypeToken<HttpModel<TopicAnswerDetailModel>>() {
        }.getType();
        HttpMethod method = HttpMethod.GET;
        String url = ApiUrl.TOPIC_ANSWER_DETAIL;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        // The only parameter is the id of the item to fetch.
        params.put("id", id);
        return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, params, headers);
    }

    /**
     * 发布话题回答：content 为 html，text 为它的纯文本
     */
    public static Observable<HttpModel<TopicAllItemModel>> publishTopicAnswer(Context context, String tag, String topicId, String content, String text) {
        Type type = new TypeToken<HttpModel<TopicAllItemModel>>() {
        }.getType();
        HttpParams params = new HttpParams();
        // Both content (HTML) and text (its plain text) are sent. No global_type or func_type pair
        // is added here.
        params.put("id", topicId);
        params.put("content", content);
        params.put("text", text);
        return RxRequestUtil.requestWithHeaders(context, tag, HttpMethod.POST, ApiUrl.PUBLISH_TOPIC_ANSWER, type, params, new HttpHeaders());
    }

    /**
     * 修改话题回答
     */
    public static Observable<HttpModel<TopicAllItemModel>> updateTopicAnswer(Context context, String tag, String answerId, String content) {
        Type type = new TypeToken<HttpModel<TopicAllItemModel>>() {
        }.getType();
        HttpParams params = new HttpParams();
        // The answer id is sent under the key id; only content is sent, with no plain-text copy as
        // in publishTopicAnswer.
        params.put("id", answerId);
        params.put("content", content);
        return RxRequestUtil.requestWithHeaders(context, tag, HttpMethod.POST, ApiUrl.UPDATE_TOPIC_ANSWER, type, params, new HttpHeaders());
    }

    /**
     * 添加观点评论
     */
    public static Observable<HttpModel<TopicAllItemModel>> addAnswer(Context context, String tag, String id, String content) {
        Type type = new TypeToken<HttpModel<TopicAllItemModel>>() {
        }.getType();
        HttpMethod method = HttpMethod.POST;
        String url = ApiUrl.ADD_ANSWER;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        // Same shape as updateTopicAnswer but posted to ADD_ANSWER; no tracking pair is added.
        params.put("id", id);
        params.put("content", content);
        return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, params, headers);
    }

    /**
     * 提交指定 id 的请求
     */
    public static Observable<HttpModel> postById(Context context, String tag, String id) {
        // A raw HttpModel with no type argument, so the response's data is not mapped to any model
        // class; followTopic, collectViewpoint and likeViewpoint use the same raw type.
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        HttpMethod method = HttpMethod.POST;
        String url = ApiUrl.POST_BY_ID;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        // Only the id is sent, with no global_type or func_type pair.
        params.put("id", id);
        return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, params, headers);
    }

    /**
     * 关注原始话题
     */
    public static Observable<HttpModel> followTopic(Context context, String tag, String id) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        HttpMethod method = HttpMethod.POST;
        String url = ApiUrl.FOLLOW_TOPIC;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        // followTopic, collectViewpoint and likeViewpoint differ only in the URL and the func_type
        // value.
        params.put("id", id);
        params.put("global_type","topic");
        params.put("func_type","follow_topic");
        return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, params, headers);
    }

    /**
     * 收藏观点
     */
    public static Observable<HttpModel> collectViewpoint(Context context, String tag, String id) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        HttpMethod method = HttpMethod.POST;
        String url = ApiUrl.COLLECT_VIEWPOINT;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        params.put("id", id);
        params.put("global_type","topic");
        params.put("func_type","collect_viewpoint");
        return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, params, headers);
    }

    /**
     *
     * 点赞观点
     */
    public static Observable<HttpModel> likeViewpoint(Context context, String tag, String id) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        HttpMethod method = HttpMethod.POST;
        String url = ApiUrl.LIKE_VIEWPOINT;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        // The func_type value here is like_viewpoint, the one field besides the URL that sets this
        // call apart from collectViewpoint.
        params.put("id", id);
        params.put("global_type","topic");
        params.put("func_type","like_viewpoint");
        return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, params, headers);
    }


    /**
     * 获取更多观点列表
     */
    public static Observable<HttpModel<TopicAnswerListModel>> getTopicAnswerList(Context context, String tag, String id, int page) {
        Type type = new TypeToken<HttpModel<TopicAnswerListModel>>() {
        }.getType();
        HttpMethod method = HttpMethod.GET;
        String url = ApiUrl.TOPIC_ANSWER_LIST;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        params.put("id", id);
        // page is forwarded unchanged and size is fixed at 20. getTopicList, getSortedTopicList,
        // getFollowAnswerList and getTopicListByType use the same fixed 20, so callers cannot
        // change the page length.
        params.put("page", page);
        params.put("size", 20);
        return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, params, headers);
    }

    /**
     * 获取话题列表
     */
    public static Observable<HttpModel<HttpListModel<TopicAllItemModel>>> getTopicList(Context context, String tag, int page) {
        Type type = new TypeToken<HttpModel<HttpListModel<TopicAllItemModel>>>() {
        }.getType();
        // Unlike getTopicAnswerList, the GetRequest is built directly and parameters are added
        // with request.params.
        GetRequest<HttpModel<HttpListModel<TopicAllItemModel>>> request = MMCHttp.get(ApiUrl.TOPIC_LIST);
        request.tag(tag);
        HttpConfig.applyToRequest(context, request);
        request.params("page", page);
        request.params("size", 20);
        return request.converter(new ModelConvert<HttpModel<HttpListModel<TopicAllItemModel>>>(type)).adapt(new ObservableBody<>());
    }

    /**
     * 获取排序后的全部话题列表
     */
    public static Observable<HttpModel<HttpListModel<TopicAllItemModel>>> getSortedTopicList(Context context, String tag, SortTypeEnum sortType, int page) {
        Type type = new TypeToken<HttpModel<HttpListModel<TopicAllItemModel>>>() {
        }.getType();
        GetRequest<HttpModel<HttpListModel<TopicAllItemModel>>> request = MMCHttp.get(ApiUrl.SORTED_TOPIC_LIST);
        request.tag(tag);
        HttpConfig.applyToRequest(context, request);
        // The enum's code is sent, not its name. A null sortType throws NullPointerException here,
        // before any Observable is returned.
        request.params("sort", sortType.getCode());
        request.params("page", page);
        request.params("size", 20);
        return request.converter(new ModelConvert<HttpModel<HttpListModel<TopicAllItemModel>>>(type)).adapt(new ObservableBody<>());
    }

    /**
     * 获取推荐用户列表
     */
    public static Observable<HttpModel<List<User>>> getRecommendUsers(Context context, String tag, int sum) {
        // The request is created before the TypeToken here; the order makes no difference, since
        // the type is only used in converter below.
        GetRequest<HttpModel<List<User>>> request = MMCHttp.get(ApiUrl.RECOMMEND_USERS);
        Type type = new TypeToken<HttpModel<List<User>>>() {
        }.getType();
        request.tag(tag);
        HttpConfig.applyToRequest(context, request);
        // sum is forwarded unchanged as the number of users asked for.
        request.params("sum", sum);
        return request.converter(new ModelConvert<HttpModel<List<User>>>(type)).adapt(new ObservableBody<>());
    }

    /**
     * 获取热门大神列表
     *
     */
    public static Observable<HttpModel<List<User>>> getHotUsers(Context context, String tag) {
        Type type = new TypeToken<HttpModel<List<User>>>() {
        }.getType();
        HttpMethod method = HttpMethod.GET;
        String url = ApiUrl.HOT_USERS;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        // The limit is fixed at 4, and callers have no way to change it.
        params.put("limit", 4);
        return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, params, headers);
    }

    /**
     * 关注的老师与话题的回答(关注页的列表)
     */
    public static Observable<HttpModel<HttpListModel<TopicAllItemModel>>> getFollowAnswerList(Context context, String tag, int page) {
        Type type = new TypeToken<HttpModel<HttpListModel<TopicAllItemModel>>>() {
        }.getType();
        GetRequest<HttpModel<HttpListModel<TopicAllItemModel>>> request = MMCHttp.get(ApiUrl.FOLLOW_ANSWER_LIST);
        request.tag(tag);
        HttpConfig.applyToRequest(context, request);
        request.params("page", page);
        request.params("size", 20);
        return request.converter(new ModelConvert<HttpModel<HttpListModel<TopicAllItemModel>>>(type)).adapt(new ObservableBody<>());
    }

    /**
     * 获取不同类型话题列表
     *
     */
    public static Observable<HttpModel<HttpListModel<TopicAllItemModel>>> getTopicListByType(Context context, String tag, int type, int page) {
        // Named type1 because the int parameter already uses the name type.
        Type type1 = new TypeToken<HttpModel<HttpListModel<TopicAllItemModel>>>() {
        }.getType();
        GetRequest<HttpModel<HttpListModel<TopicAllItemModel>>> request = MMCHttp.get(ApiUrl.TOPIC_LIST_BY_TYPE);
        request.tag(tag);
        HttpConfig.applyToRequest(context, request);
        // The int parameter is sent under the key type, next to page and the fixed size of 20.
        request.params("type", type);
        request.params("page", page);
        request.params("size", 20);
        return request.converter(new ModelConvert<HttpModel<HttpListModel<TopicAllItemModel>>>(type1)).adapt(new ObservableBody<>());
    }

    /**
     * 分享并创建对方会话
     */
    public static Observable<HttpModel<List>> shareTopic(Context context, String tag, String toUid, String topicId) {
        // A raw List gives Gson no element type, so the data is filled with generic values such as
        // maps, strings and numbers, not model objects.
        Type type = new TypeToken<HttpModel<List>>() {
        }.getType();
        PostRequest<HttpModel<List>> request = MMCHttp.post(ApiUrl.SHARE_TOPIC);
        request.tag(tag);
        HttpConfig.applyToRequest(context, request);
        // These keys use snake case (to_uid, topic_id), unlike the plain id key in the other
        // calls, and go as form parameters on the POST.
        request.params("to_uid", toUid);
        request.params("topic_id", topicId);
        return request.converter(new ModelConvert<HttpModel<List>>(type)).adapt(new ObservableBody<>());
    }
}
