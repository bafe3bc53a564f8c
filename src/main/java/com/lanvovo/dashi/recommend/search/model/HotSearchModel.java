package com.lanvovo.dashi.recommend.search.model;

import com.lanvovo.dashi.service.recommend.search.persistence.SearchTagModel;

import java.util.List;

/**
 * The hot search tags of the default search page.
 */
public class HotSearchModel extends BaseSearchModel {

    public HotSearchModel(List<SearchTagModel> tags) {
        super(tags);
    }
}
