/*
 * Holds one question record as Gson reads it from JSON. Each annotated field takes the snake_case
 * key named in its annotation, and the other fields use their own names under Gson's default
 * naming. The record carries two User values, a list of tag strings and a list of ImageInfoModel
 * entries. QuestionDetailModel holds one under the key ask. Every getter and setter passes values
 * straight through with no checks, so whatever the JSON holds is kept as is.
 */
package com.lanvovo.dashi.answer.mine.model;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.login.User;

import java.io.Serializable;
import java.util.List;

public class AskModel implements Serializable {

    /**
     * The id is kept fixed so serialized copies still match when fields are added, and added
     * fields just read as defaults. Changing a field's type still breaks the reading of copies
     * written before the change.
     */
    private static final long serialVersionUID = -7325698424675419854L;

    /**
     * Int fields take only whole JSON numbers, or strings that parse as them. A value such as 1.5,
     * or one beyond int range, makes Gson fail on the whole object.
     */
    private int id;

    /**
     * askUid is a long while answerUid is a String. QuestionListModel.ListModel reads the same
     * answer_uid key into a long, so code comparing the two must convert one side.
     */
    @SerializedName("ask_uid")
    private long askUid;

    @SerializedName("answer_uid")
    private String answerUid;

    /**
     * ask and answer are free text. A missing key leaves them null rather than empty, so check
     * them before use.
     */
    private String ask;

    @SerializedName("media_id")
    private String mediaId;

    @SerializedName("media_down_time")
    private int mediaDownTime;

    @SerializedName("media_time")
    private int mediaTime;

    private String answer;

    /**
     * ask_money is kept as the text received rather than as a number, so any arithmetic needs
     * parsing first; fee_touting, by contrast, is a double.
     */
    @SerializedName("ask_money")
    private String askMoney;

    /**
     * ask_time is an int here but a String in QuestionListModel.ListModel. Gson turns a JSON
     * number into that String's text, while this int field accepts only a number or a numeric
     * string.
     */
    @SerializedName("ask_time")
    private int askTime;

    @SerializedName("ask_time_format")
    private String askTimeFormat;

    /**
     * status, touting, zan and hehe have no annotation, so Gson matches keys spelled exactly like
     * the field names.
     */
    private int status;
    private int touting;
    private int zan;
    private int hehe;

    /**
     * answer_time is a String and answer_timestamp an int. Each is read on its own, and nothing
     * here keeps them in step.
     */
    @SerializedName("answer_time")
    private String answerTime;

    @SerializedName("answer_timestamp")
    private int answerTimestamp;

    /**
     * The is_* keys are int flags here, unlike the boolean flags of AfterSaleModel. They must come
     * as numbers or numeric strings, because true/false makes Gson fail.
     */
    @SerializedName("is_public")
    private int isPublic;

    @SerializedName("order_id")
    private String orderId;

    @SerializedName("ask_type")
    private int askType;

    @SerializedName("cate_id")
    private int cateId;

    /**
     * sort, image and channel also use their field names as JSON keys.
     */
    private int sort;
    private String image;
    private String channel;

    @SerializedName("is_limit")
    private int isLimit;

    @SerializedName("limit_time")
    private int limitTime;

    @SerializedName("limit_level")
    private int limitLevel;

    @SerializedName("is_evaluate")
    private int isEvaluate;

    @SerializedName("is_first_discount")
    private int isFirstDiscount;

    @SerializedName("is_hot")
    private int isHot;

    @SerializedName("mess_id")
    private int messId;

    @SerializedName("ask_count")
    private int askCount;

    @SerializedName("is_read")
    private int isRead;

    @SerializedName("sc_id")
    private int scId;

    @SerializedName("is_cause")
    private int isCause;

    @SerializedName("over_time")
    private int overTime;

    /**
     * tags stays null when its key is absent. The getter returns the stored list itself, so
     * changing that list changes this model.
     */
    private List<String> tags;

    @SerializedName("listen_time")
    private int listenTime;

    /**
     * user and teacher share the User type. For Java serialization, User must also be
     * Serializable, or writing this object throws NotSerializableException.
     */
    private User user;

    private User teacher;

    /**
     * image_info stays null when absent. Gson reads each element as ImageInfoModel using the
     * declared generic type.
     */
    @SerializedName("image_info")
    private List<ImageInfoModel> imageInfo;

    /**
     * fee_touting is a double, while touting above is an int. The two are separate keys and are
     * not derived from each other.
     */
    @SerializedName("fee_touting")
    private double feeTouting;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getAskUid() {
        return askUid;
    }

    public void setAskUid(long askUid) {
        this.askUid = askUid;
    }

    public String getAnswerUid() {
        return answerUid;
    }

    public void setAnswerUid(String answerUid) {
        this.answerUid = answerUid;
    }

    public String getAsk() {
        return ask;
    }

    public void setAsk(String ask) {
        this.ask = ask;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public int getMediaDownTime() {
        return mediaDownTime;
    }

    public void setMediaDownTime(int mediaDownTime) {
        this.mediaDownTime = mediaDownTime;
    }

    public int getMediaTime() {
        return mediaTime;
    }

    public void setMediaTime(int mediaTime) {
        this.mediaTime = mediaTime;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAskMoney() {
        return askMoney;
    }

    public void setAskMoney(String askMoney) {
        this.askMoney = askMoney;
    }

    public int getAskTime() {
        return askTime;
    }

    public void setAskTime(int askTime) {
        this.askTime = askTime;
    }

    public String getAskTimeFormat() {
        return askTimeFormat;
    }

    public void setAskTimeFormat(String askTimeFormat) {
        this.askTimeFormat = askTimeFormat;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTouting() {
        return touting;
    }

    public void setTouting(int touting) {
        this.touting = touting;
    }

    public int getZan() {
        return zan;
    }

    public void setZan(int zan) {
        this.zan = zan;
    }

    public int getHehe() {
        return hehe;
    }

    public void setHehe(int hehe) {
        this.hehe = hehe;
    }

    public String getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(String answerTime) {
        this.answerTime = answerTime;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getAskType() {
        return askType;
    }

    public void setAskType(int askType) {
        this.askType = askType;
    }

    public int getCateId() {
        return cateId;
    }

    public void setCateId(int cateId) {
        this.cateId = cateId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public int getIsLimit() {
        return isLimit;
    }

    public void setIsLimit(int isLimit) {
        this.isLimit = isLimit;
    }

    public int getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(int limitTime) {
        this.limitTime = limitTime;
    }

    public int getLimitLevel() {
        return limitLevel;
    }

    public void setLimitLevel(int limitLevel) {
        this.limitLevel = limitLevel;
    }

    public int getIsEvaluate() {
        return isEvaluate;
    }

    public void setIsEvaluate(int isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    public int getIsFirstDiscount() {
        return isFirstDiscount;
    }

    public void setIsFirstDiscount(int isFirstDiscount) {
        this.isFirstDiscount = isFirstDiscount;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public int getMessId() {
        return messId;
    }

    public void setMessId(int messId) {
        this.messId = messId;
    }

    public int getAskCount() {
        return askCount;
    }

    public void setAskCount(int askCount) {
        this.askCount = askCount;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getScId() {
        return scId;
    }

    public void setScId(int scId) {
        this.scId = scId;
    }

    public int getIsCause() {
        return isCause;
    }

    public void setIsCause(int isCause) {
        this.isCause = isCause;
    }

    public int getOverTime() {
        return overTime;
    }

    public void setOverTime(int overTime) {
        this.overTime = overTime;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public int getListenTime() {
        return listenTime;
    }

    public void setListenTime(int listenTime) {
        this.listenTime = listenTime;
    }

    public int getAnswerTimestamp() {
        return answerTimestamp;
    }

    public void setAnswerTimestamp(int answerTimestamp) {
        this.answerTimestamp = answerTimestamp;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public User getTeacher() {
        return teacher;
    }

    public void setTeacher(User teacher) {
        this.teacher = teacher;
    }

    public List<ImageInfoModel> getImageInfo() {
        return imageInfo;
    }

    public void setImageInfo(List<ImageInfoModel> imageInfo) {
        this.imageInfo = imageInfo;
    }

    public double getFeeTouting() {
        return feeTouting;
    }

    public void setFeeTouting(double feeTouting) {
        this.feeTouting = feeTouting;
    }
}
