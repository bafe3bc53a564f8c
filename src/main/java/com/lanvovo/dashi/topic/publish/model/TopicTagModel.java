package com.lanvovo.dashi.topic.publish.model;

import java.io.Serializable;

/**
 * A tag that can be put on a published topic.
 */
public class TopicTagModel implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
