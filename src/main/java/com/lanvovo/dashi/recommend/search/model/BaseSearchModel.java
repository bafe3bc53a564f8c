package com.lanvovo.dashi.recommend.search.model;

import com.lanvovo.dashi.service.recommend.search.persistence.SearchTagModel;

import java.util.List;

/**
 * A row of the search pages that shows a group of search tags.
 */
public class BaseSearchModel {
    private final List<SearchTagModel> tags;

    public BaseSearchModel(List<SearchTagModel> tags) {
        this.tags = tags;
    }

    public List<SearchTagModel> getTags() {
        return tags;
    }
}
