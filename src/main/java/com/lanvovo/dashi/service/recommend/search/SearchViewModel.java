package com.lanvovo.dashi.service.recommend.search;

import com.lanvovo.dashi.service.recommend.search.persistence.SearchTagModel;

/**
 * Prepares a search keyword before it is kept again: the history lists keywords newest
 * update_time first, so a keyword searched again is stamped with the current time (seconds).
 */
public final class SearchViewModel {

    private SearchViewModel() {
    }

    public static void process(SearchTagModel searchTagModel) {
        if (searchTagModel == null) {
            return;
        }
        long now = System.currentTimeMillis() / 1000;
        if (searchTagModel.getCreateTime() == 0) {
            searchTagModel.setCreateTime(now);
        }
        searchTagModel.setUpdateTime(now);
    }
}
