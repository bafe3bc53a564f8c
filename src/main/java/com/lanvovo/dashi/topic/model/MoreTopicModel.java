package com.lanvovo.dashi.topic.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One topic of the "more topics" list: icon, title, heat, label and the action a click runs.
 */
public class MoreTopicModel implements Serializable {
    private String id;
    private String title;
    @SerializedName("more_topic_icon")
    private String moreTopicIcon;
    @SerializedName("heat_num")
    private String heatNum;
    @SerializedName("topic_label")
    private String topicLabel;
    private String action;
    @SerializedName("action_content")
    private JsonElement actionContent;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMoreTopicIcon() {
        return moreTopicIcon;
    }

    public String getHeatNum() {
        return heatNum;
    }

    public String getTopicLabel() {
        return topicLabel;
    }

    public String getAction() {
        return action;
    }

    public Object getActionContent() {
        return actionContent == null ? "" : actionContent;
    }
}
