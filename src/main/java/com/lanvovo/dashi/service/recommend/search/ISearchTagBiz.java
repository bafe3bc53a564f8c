/*
 * Declares the search-tag operations for recommend search: writing and reading stored
 * SearchTagModel rows, which come back as RxJava Single and Maybe, and fetching remote suggestions
 * as an Observable of HttpModel-wrapped lists.
 */
package com.lanvovo.dashi.service.recommend.search;

import com.lanvovo.dashi.service.recommend.search.persistence.SearchTagModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface ISearchTagBiz {
    /**
     * 添加搜索词并更新
     */
    void insertTags(SearchTagModel... tags);

    /**
     * 清空数据
     */
    void clearTags();

    /**
     * 更新数据
     */
    void updateTag(SearchTagModel tag);

    /**
     * 按关键词查询搜索词
     */
    Single<SearchTagModel> getTagByKeyword(String keyword);

    /**
     * 获取所有搜索词
     */
    Maybe<List<SearchTagModel>> getAllTags();

    /**
     * 获取远程搜索提示词
     */
    Observable<HttpModel<List<SearchTagModel>>> fetchRemoteTags(String searchTag);
}
