/*
 * RxJava mapping function, shared through one singleton instance, that runs each search tag model
 * through SearchViewModel.process and emits the very instance it received.
 */
package com.lanvovo.dashi.service.recommend.search;

import com.lanvovo.dashi.service.recommend.search.persistence.SearchTagModel;

import io.reactivex.functions.Function;

public final class SearchTagMapper implements Function<SearchTagModel, SearchTagModel> {

    public static final SearchTagMapper INSTANCE = new SearchTagMapper();

    private SearchTagMapper() {
    }

    @Override
    public final SearchTagModel apply(SearchTagModel searchTagModel) throws Exception {
        // No new object is built, so whatever process does to this model is what flows on
        // downstream.
        SearchViewModel.process(searchTagModel);
        return searchTagModel;
    }
}
