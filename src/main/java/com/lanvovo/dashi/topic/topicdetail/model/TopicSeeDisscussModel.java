package com.lanvovo.dashi.topic.topicdetail.model;

import java.io.Serializable;

/**
 * The "see the whole discussion" row: the topic id and how many answers it has.
 */
public class TopicSeeDisscussModel implements Serializable {
    private final String id;
    private final int answerCount;

    public TopicSeeDisscussModel(String id, int answerCount) {
        this.id = id;
        this.answerCount = answerCount;
    }

    public String getId() {
        return id;
    }

    public int getAnswerCount() {
        return answerCount;
    }
}
