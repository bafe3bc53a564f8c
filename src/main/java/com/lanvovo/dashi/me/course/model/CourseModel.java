/*
 * Holds one course entry as read from JSON with Gson and carried between screens as a
 * Serializable. Setters fill it, and getters read it back, with no checks or conversions except
 * that the two 0/1 flags are exposed as booleans. Fields without @SerializedName are matched to
 * JSON keys by their own names under Gson's default naming.
 */
package com.lanvovo.dashi.me.course.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CourseModel implements Serializable {

    private static final long serialVersionUID = 8812178685406288854L;

    private String avatar;
    private int id;
    private int identify;
    private String image;
    /**
     * Kept as the raw integer from the JSON; callers read it through isFree() rather than as a
     * number.
     */
    @SerializedName("is_free")
    private int isFree;
    @SerializedName("is_pay")
    private int isPay;
    private String nickname;
    /**
     * Kept as a String, so no rounding or number parsing happens here; callers must parse it
     * themselves if they need arithmetic.
     */
    private String price;
    @SerializedName("purchase_count")
    private int purchaseCount;
    @SerializedName("teacher_id")
    private String teacherId;
    private String title;
    private int validperiod;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdentify() {
        return identify;
    }

    public void setIdentify(int identify) {
        this.identify = identify;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * True only when the stored value is exactly 1; 0, 2, -1 or a missing key (left at 0) all give
     * false.
     */
    public boolean isFree() {
        return isFree == 1;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    /**
     * Same rule as isFree(): only 1 counts as paid, and any other stored value reads as false.
     */
    public boolean isPay() {
        return isPay == 1;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getPurchaseCount() {
        return purchaseCount;
    }

    public void setPurchaseCount(int purchaseCount) {
        this.purchaseCount = purchaseCount;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getValidperiod() {
        return validperiod;
    }

    public void setValidperiod(int validperiod) {
        this.validperiod = validperiod;
    }
}
