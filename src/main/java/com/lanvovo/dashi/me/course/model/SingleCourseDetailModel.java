/*
 * Describes one course item as parsed by Gson from JSON and passed around as a Serializable. Plain
 * getters and setters copy fields with no checks. The only derived value is isAudition(), which
 * turns the stored integer flag into a boolean. The play list is typed with a wildcard, so Gson
 * fills it with generic values instead of a specific model class.
 */
package com.lanvovo.dashi.me.course.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SingleCourseDetailModel implements Serializable {
    private static final long serialVersionUID = 131172266050473834L;

    @SerializedName("content")
    private String content;
    @SerializedName("course_length")
    private int courseLength;
    @SerializedName("course_url")
    private String courseUrl;
    @SerializedName("id")
    private int id;
    @SerializedName("image")
    private String image;
    @SerializedName("is_audition")
    private int isAudition;
    private String percentage;
    /**
     * With a wildcard element type, Gson builds plain JSON values here: objects become maps,
     * numbers become Doubles, and so on. Callers must inspect or cast each element.
     */
    @SerializedName("play")
    private List<?> play;
    @SerializedName("resource_count")
    private int resourceCount;
    @SerializedName("title")
    private String title;
    /**
     * Raw integer from the JSON; this class gives no meaning to particular values.
     */
    @SerializedName("type")
    private int type;
    @SerializedName("view_count")
    private int viewCount;

    public String getContent() {
        return content;
    }

    public int getCourseLength() {
        return courseLength;
    }

    public String getCourseUrl() {
        return courseUrl;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getPercentage() {
        return percentage;
    }

    public List<?> getPlay() {
        return play;
    }

    public int getResourceCount() {
        return resourceCount;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getViewCount() {
        return viewCount;
    }

    /**
     * True only when the stored flag is 1; 0, any other number, or a missing key (left at 0) gives
     * false.
     */
    public boolean isAudition() {
        return isAudition == 1 ? true : false;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCourseLength(int courseLength) {
        this.courseLength = courseLength;
    }

    public void setCourseUrl(String courseUrl) {
        this.courseUrl = courseUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsAudition(int isAudition) {
        this.isAudition = isAudition;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    /**
     * Stores the caller's list reference as-is, so later changes to that list are visible through
     * getPlay().
     */
    public void setPlay(List<?> play) {
        this.play = play;
    }

    public void setResourceCount(int resourceCount) {
        this.resourceCount = resourceCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }
}
