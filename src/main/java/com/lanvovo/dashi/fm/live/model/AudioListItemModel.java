/*
 * Holds one audio entry as read from JSON by Gson. Only fields marked @Expose take part when Gson
 * is set to require that annotation, and @SerializedName maps snake_case keys such as play_total
 * onto the camelCase fields. Gson fills fields directly, so a key missing from the JSON leaves a
 * String or list null and a number or flag at 0 or false. The class implements Serializable with a
 * fixed serialVersionUID, so serialized copies keep loading after compatible changes to the class.
 */
package com.lanvovo.dashi.fm.live.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 音频列表条目
 */
public class AudioListItemModel implements Serializable {
    /**
     * Fixed ID so Java deserialization does not fail when fields are added or removed compatibly.
     */
    private static final long serialVersionUID = 3385133020751442298L;

    /**
     * The id is kept as a string, so any value the server sends maps without numeric parsing.
     */
    @Expose
    private String id;

    @Expose
    private String name;

    // 封面
    @Expose
    private List<String> icons;

    // 播放地址
    @Expose
    private String url;

    // 时长
    @Expose
    private int duration;

    // 播放量
    @SerializedName("play_total")
    @Expose
    private int playTotal;

    // 评论数目
    @SerializedName("comment_total")
    @Expose
    private int commentTotal;

    // 是否收藏
    @SerializedName("is_favorite")
    @Expose
    private boolean isFavorite;

    // 收藏量
    @SerializedName("favorite_total")
    @Expose
    private int favoriteTotal;

    // 老师信息
    @Expose
    private TeacherModel teacher;

    // 是否锁定
    @SerializedName("is_lock")
    @Expose
    private boolean isLock;

    // 老师id
    @SerializedName("teacher_uid")
    @Expose
    private String teacherUid;

    /**
     * Link used for sharing this item; it stays null when the JSON has no share_url key.
     */
    @SerializedName("share_url")
    @Expose
    private String shareUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getPlayTotal() {
        return playTotal;
    }

    public void setPlayTotal(int playTotal) {
        this.playTotal = playTotal;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }

    /**
     * The getter and setter name the bean property favorite, but Gson maps JSON through the field
     * isFavorite and its is_favorite key, not through these methods.
     */
    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public int getFavoriteTotal() {
        return favoriteTotal;
    }

    public void setFavoriteTotal(int favoriteTotal) {
        this.favoriteTotal = favoriteTotal;
    }

    public TeacherModel getTeacher() {
        return teacher;
    }

    public void setTeacher(TeacherModel teacher) {
        this.teacher = teacher;
    }

    /**
     * Same pattern as the favorite flag: the bean property is lock, while JSON binds to the field
     * through is_lock.
     */
    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }

    public String getTeacherUid() {
        return teacherUid;
    }

    public void setTeacherUid(String teacherUid) {
        this.teacherUid = teacherUid;
    }

    /**
     * Returns the list Gson built, or null when the icons key is absent.
     */
    public List<String> getIcons() {
        return icons;
    }

    public void setIcons(List<String> icons) {
        this.icons = icons;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
