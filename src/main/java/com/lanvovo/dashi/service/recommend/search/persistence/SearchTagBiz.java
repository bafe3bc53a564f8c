/*
 * Implements ISearchTagBiz by passing each local operation unchanged to the SearchTagDao of the
 * shared LingDataBase, and by building a GET request for remote suggestions. Threading and
 * subscription are left to the callers of the returned Rx types.
 */
package com.lanvovo.dashi.service.recommend.search.persistence;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.service.LingDataBase;
import com.lanvovo.dashi.service.recommend.search.ISearchTagBiz;
import com.talvavan.lingjidashi.base.lib.constant.ApiUrl;
import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpConfig;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.ModelConvert;
import com.lzy.okgo.MMCHttp;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.lang.reflect.Type;
import java.util.List;

public class SearchTagBiz implements ISearchTagBiz {
    /**
     * Taken from the database singleton when this object is constructed, so the database must be
     * obtainable by then.
     */
    private final SearchTagDao dao = LingDataBase.getDatabase().getSearchTagDao();

    @Override
    public void insertTags(SearchTagModel... tags) {
        dao.insertTags(tags);
    }

    @Override
    public void clearTags() {
        dao.clearTags();
    }

    @Override
    public void updateTag(SearchTagModel tag) {
        dao.updateTag(tag);
    }

    @Override
    public Single<SearchTagModel> getTagByKeyword(String keyword) {
        return dao.getTagByKeyword(keyword);
    }

    @Override
    public Maybe<List<SearchTagModel>> getAllTags() {
        return dao.getAllTags();
    }

    @Override
    public Observable<HttpModel<List<SearchTagModel>>> fetchRemoteTags(String searchTag) {
        // The request is configured step by step and returned unsent; the converter has to be set
        // before adapt so the body is parsed into HttpModel.
        GetRequest<HttpModel<List<SearchTagModel>>> request = MMCHttp.get(ApiUrl.SEARCH_TAGS);
        // TypeToken keeps the nested generic type that erasure would drop, so ModelConvert can
        // parse the list inside HttpModel.
        final Type type = new TypeToken<HttpModel<List<SearchTagModel>>>() {
        }.getType();
        // searchTag is set as the request's tag; the only query parameter added here is size.
        request.tag(searchTag);
        HttpConfig.applyToRequest(ContextProvider.getInstance().getContext(), request);
        request.params("size", 5);
        request.converter(new ModelConvert<>(type));
        return request.adapt(new ObservableBody<>());
    }
}
