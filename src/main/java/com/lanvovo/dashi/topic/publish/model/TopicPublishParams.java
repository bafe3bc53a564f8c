package com.lanvovo.dashi.topic.publish.model;

import java.io.Serializable;
import java.util.List;

/**
 * What the publish page sends: title, description, anonymity flag, uploaded picture addresses and
 * tag names.
 */
public class TopicPublishParams implements Serializable {
    private String title;
    private String description;
    private int anonymous;
    private List<String> images;
    private List<String> tags;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
