package com.lanvovo.dashi.recommend.search.model;

import com.lanvovo.dashi.service.recommend.search.persistence.SearchTagModel;

import java.util.List;

/**
 * The search history of the default search page.
 */
public class HistorySearchModel extends BaseSearchModel {

    public HistorySearchModel(List<SearchTagModel> tags) {
        super(tags);
    }
}
