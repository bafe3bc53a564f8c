package com.lanvovo.dashi.recommend.search.model;

import com.lanvovo.dashi.service.recommend.search.persistence.SearchTagModel;

import java.util.List;

/**
 * Recommended search tags, shown when a search found nothing.
 */
public class RecommendSearchModel extends BaseSearchModel {

    public RecommendSearchModel(List<SearchTagModel> tags) {
        super(tags);
    }
}
