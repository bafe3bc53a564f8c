/*
 * Builds GET requests for the banner, topic list, content search and user search endpoints and
 * returns each as an RxJava Observable of the parsed response model. Every method takes the same
 * steps: create a GET request for an ApiUrl, capture the full generic type with a Gson TypeToken,
 * set the caller's tag, apply the shared HttpConfig, add query parameters, then attach
 * ModelConvert with that type and adapt it with ObservableBody. The methods share no state, so
 * they can be called in any order.
 */
package com.lanvovo.dashi.recommend.core;

import android.app.Activity;
import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.recommend.recomm.model.BannerModel;
import com.lanvovo.dashi.recommend.search.SearchResultModel;
import com.lanvovo.dashi.recommend.search.model.SearchUserResultModel;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.talvavan.lingjidashi.base.lib.constant.ApiUrl;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpConfig;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.ModelConvert;
import com.lzy.okgo.MMCHttp;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class RequestManager {

    //Banners轮播
    public static Observable<HttpModel<BannerModel>> getBanners(Context context, String tag) {
        GetRequest<HttpModel<BannerModel>> request = MMCHttp.get(ApiUrl.banners);
        // The anonymous TypeToken subclass keeps the nested generic type at runtime; a plain class
        // literal would lose the BannerModel argument through erasure, and ModelConvert needs it
        // to parse.
        Type type = new TypeToken<HttpModel<BannerModel>>() {
        }.getType();
        // The tag groups this request with others under the caller's name, for example so they can
        // be cancelled together.
        request.tag(tag);
        // The shared configuration is applied before any endpoint-specific parameters are added.
        HttpConfig.applyToRequest(context, request);
        return request.converter(new ModelConvert<HttpModel<BannerModel>>(type)).adapt(new ObservableBody<HttpModel<BannerModel>>());
    }


    //TopicAll综合
    public static Observable<HttpModel<HttpListModel<TopicAllItemModel>>> getTopicList(Context context,
                                                                                       String tag,
                                                                                       int page) {
        GetRequest<HttpModel<HttpListModel<TopicAllItemModel>>> request = MMCHttp.get(ApiUrl.topicList);
        Type type = new TypeToken<HttpModel<HttpListModel<TopicAllItemModel>>>() {
        }.getType();
        request.tag(tag);
        HttpConfig.applyToRequest(context, request);
        // page is passed through exactly as given; the page size is fixed at 20 here and in both
        // search methods.
        request.params("page", page);
        request.params("size", 20);
        return request.converter(new ModelConvert<HttpModel<HttpListModel<TopicAllItemModel>>>(type)).adapt(new ObservableBody<HttpModel<HttpListModel<TopicAllItemModel>>>());
    }

    //综合搜索
    public static Observable<HttpModel<SearchResultModel>> searchContent(Activity context,
                                                                         String tag,
                                                                         String keyword,
                                                                         int page) {
        Type type = new TypeToken<HttpModel<SearchResultModel>>() {
        }.getType();
        GetRequest<HttpModel<SearchResultModel>> request = MMCHttp.get(ApiUrl.search);
        request.tag(tag);
        HttpConfig.applyToRequest(context, request);
        // The keyword is sent under the query name "key_word", the same name searchUsers uses.
        request.params("key_word", keyword);
        request.params("page", page);
        request.params("size", 20);

        // ObservableBody emits only the converted body, not the whole HTTP response.
        return request.converter(new ModelConvert<HttpModel<SearchResultModel>>(type)).adapt(new ObservableBody<HttpModel<SearchResultModel>>());
    }

    //用户搜索
    public static Observable<HttpModel<SearchUserResultModel>> searchUsers(Context context,
                                                                         String tag,
                                                                         String keyword,
                                                                         int page) {
        Type type = new TypeToken<HttpModel<SearchUserResultModel>>() {
        }.getType();
        // This mirrors searchContent but calls the user search endpoint and parses into
        // SearchUserResultModel.
        GetRequest<HttpModel<SearchUserResultModel>> request = MMCHttp.get(ApiUrl.searchUser);
        request.tag(tag);
        HttpConfig.applyToRequest(context, request);
        request.params("key_word", keyword);
        request.params("page", page);
        request.params("size", 20);

        return request.converter(new ModelConvert<HttpModel<SearchUserResultModel>>(type)).adapt(new ObservableBody<HttpModel<SearchUserResultModel>>());
    }
}
