package com.lanvovo.dashi.topic.answer.model;

import com.lanvovo.dashi.service.answer.model.RecommendAdModel;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.topic.model.TopicDetailModel;

import java.io.Serializable;

/**
 * An answer (viewpoint) page: the topic, the answer itself and an optional advert.
 */
public class TopicAnswerDetailModel implements Serializable {
    private TopicDetailModel topic;
    private TopicAllItemModel reply;
    private RecommendAdModel ad;

    public TopicDetailModel getTopic() {
        return topic;
    }

    public TopicAllItemModel getReply() {
        return reply;
    }

    public RecommendAdModel getAd() {
        return ad;
    }
}
