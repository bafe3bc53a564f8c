package com.lanvovo.dashi.topic.topicdetail.model;

import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.topic.model.TopicDetailModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the answers of a topic, with the topic itself.
 */
public class TopicAnswerListModel implements Serializable {
    private TopicDetailModel topic;
    private List<TopicAllItemModel> list;
    private Pager pager;

    public TopicDetailModel getTopic() {
        return topic;
    }

    public List<TopicAllItemModel> getList() {
        return list;
    }

    public Pager getPager() {
        return pager;
    }
}
