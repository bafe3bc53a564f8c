package com.lanvovo.dashi.recommend.search;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.recommend.search.model.UserListModel;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;

import java.io.Serializable;

/**
 * Result of the content search: the matching users and a page of the matching topics.
 */
public class SearchResultModel implements Serializable {
    @SerializedName("user_result")
    private UserListModel userResult;
    @SerializedName("topic_result")
    private HttpListModel<TopicAllItemModel> topicResult;

    public UserListModel getUserResult() {
        return userResult;
    }

    public HttpListModel<TopicAllItemModel> getTopicResult() {
        return topicResult;
    }
}
