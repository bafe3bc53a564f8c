package com.lanvovo.dashi.topic.topicdetail.model;

import java.io.Serializable;

/**
 * The "no answer yet" row of a topic detail list.
 */
public class TopicNoAnswerModel implements Serializable {
}
