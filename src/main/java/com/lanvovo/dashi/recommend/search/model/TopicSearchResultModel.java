package com.lanvovo.dashi.recommend.search.model;

import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;

/**
 * A topic found by a search: the topic, the keyword to highlight, how many topics the page found,
 * and whether it is the first row (which carries the section title).
 */
public class TopicSearchResultModel {
    private final boolean firstItem;
    private final int resultCount;
    private final TopicAllItemModel dataModel;
    private final String keyword;

    public TopicSearchResultModel(boolean firstItem, int resultCount, TopicAllItemModel dataModel, String keyword) {
        this.firstItem = firstItem;
        this.resultCount = resultCount;
        this.dataModel = dataModel;
        this.keyword = keyword;
    }

    public boolean isFirstItem() {
        return firstItem;
    }

    public int getResultCount() {
        return resultCount;
    }

    public TopicAllItemModel getDataModel() {
        return dataModel;
    }

    public String getKeyword() {
        return keyword;
    }
}
