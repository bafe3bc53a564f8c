/*
 * Holds a cursor state string, a free total time, a sitting_at value from JSON and a flag for an
 * apply-call gift. Every setter returns this, so updates can be chained in one expression.
 */
package com.lanvovo.dashi.live.room.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * ApplyCallCursorModel
 *
 */
public class ApplyCallCursorModel implements Serializable {

    /**
     * The three constants below are the named cursor states; setCursorState accepts any string, so
     * nothing here limits the field to them.
     */
    public static final String HIDE = "hide";

    public static final String DEFAULT = "default";
    public static final String COUNTDOWN = "countdown";

    private static final long serialVersionUID = 7315057294264950114L;

    @SerializedName("free_total_time")
    private long freeTotalTime;
    @SerializedName("sitting_at")
    private long sittingAt;
    /**
     * With the implicit no-arg constructor, Gson also runs these initializers, so a new or parsed
     * instance starts as HIDE with the gift flag true unless the JSON sets cursorState or
     * hasApplyCallGift.
     */
    private String cursorState = HIDE;
    private boolean hasApplyCallGift = true;

    public String getCursorState() {
        return cursorState;
    }

    public long getFreeTotalTime() {
        return freeTotalTime;
    }

    public long getSittingAt() {
        return sittingAt;
    }

    public boolean isHasApplyCallGift() {
        return hasApplyCallGift;
    }

    public ApplyCallCursorModel setCursorState(String cursorState) {
        this.cursorState = cursorState;
        return this;
    }

    public ApplyCallCursorModel setFreeTotalTime(long freeTotalTime) {
        this.freeTotalTime = freeTotalTime;
        return this;
    }

    public ApplyCallCursorModel setHasApplyCallGift(boolean hasApplyCallGift) {
        this.hasApplyCallGift = hasApplyCallGift;
        return this;
    }

    public ApplyCallCursorModel setSittingAt(long sittingAt) {
        this.sittingAt = sittingAt;
        return this;
    }

    /**
     * 仅源码级别保留的标记注解
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ApplyCallMarker {

    }
}
