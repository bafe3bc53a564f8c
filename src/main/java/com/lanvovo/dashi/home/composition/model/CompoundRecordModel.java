package com.lanvovo.dashi.home.composition.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A compatibility record of the user's record list (CompositionCore.getAlloyPlateList), deleted by
 * its id (CompositionCore.deleteAlloyPlate).
 */
public class CompoundRecordModel implements Serializable {

    private String id;
    /**
     * The two sides of the record: the user's own archive and the other person's.
     */
    @SerializedName("left_name")
    private String leftName;
    @SerializedName("right_name")
    private String rightName;
    @SerializedName("right_avatar")
    private String rightAvatar;
    /**
     * The compatibility score, 0-100.
     */
    private int score;
    @SerializedName("created_at")
    private String createdAt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLeftName() {
        return leftName;
    }

    public void setLeftName(String leftName) {
        this.leftName = leftName;
    }

    public String getRightName() {
        return rightName;
    }

    public void setRightName(String rightName) {
        this.rightName = rightName;
    }

    public String getRightAvatar() {
        return rightAvatar;
    }

    public void setRightAvatar(String rightAvatar) {
        this.rightAvatar = rightAvatar;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
