/*
 * Holds one page of question records: a Pager with the paging data and a list of ListModel
 * entries. Each entry is a lighter record than AskModel, with its own after-sale flags and users.
 * Gson fills both from one JSON object, mapping snake_case keys through the annotations. Several
 * keys shared with AskModel are read into different Java types here, so values copied between the
 * two models need converting.
 */
package com.lanvovo.dashi.answer.mine.model;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：提问列表数据类
 */
public class QuestionListModel implements Serializable {

    private static final long serialVersionUID = -5746337507596508350L;

    /**
     * pager and list stay null when their keys are missing. An empty JSON array gives an empty
     * list, but an absent key gives null, so check for both.
     */
    private Pager pager;

    /**
     * The getter returns this list itself, so adding or removing entries through it changes the
     * model in place.
     */
    private List<ListModel> list;

    public Pager getPager() {
        return pager;
    }

    public void setPager(Pager pager) {
        this.pager = pager;
    }

    public List<ListModel> getList() {
        return list;
    }

    public void setList(List<ListModel> list) {
        this.list = list;
    }

    public static class ListModel implements Serializable {
        /**
         * Being static, the class lets Gson create each list entry without an outer instance. It
         * keeps its own serialVersionUID.
         */
        private static final long serialVersionUID = 5405280431667490379L;
        private int id;

        @SerializedName("ask_uid")
        private long askUid;

        /**
         * answer_uid is a long here but a String in AskModel and AskPressModel. A non-numeric
         * value for this key makes Gson fail here, while those classes would accept it.
         */
        @SerializedName("answer_uid")
        private long answerUid;

        @SerializedName("ask_type")
        private int askType;

        private String ask;

        /**
         * ask_money is text, as in AskModel, so any arithmetic needs parsing first.
         */
        @SerializedName("ask_money")
        private String askMoney;

        /**
         * ask_time is a String here but an int in AskModel. Gson stores a JSON number here as its
         * text, so 1500 becomes "1500".
         */
        @SerializedName("ask_time")
        private String askTime;

        private int status;

        @SerializedName("media_id")
        private String mediaId;

        @SerializedName("media_time")
        private int mediaTime;

        @SerializedName("mess_id")
        private int messId;

        /**
         * is_first_discount, is_evaluate, is_read and is_public are int flags that must arrive as
         * numbers, unlike the boolean flags inside afterSale.
         */
        @SerializedName("is_first_discount")
        private int isFirstDiscount;
        @SerializedName("answer_time")
        private String answerTime;

        @SerializedName("is_evaluate")
        private int isEvaluate;

        @SerializedName("is_read")
        private int isRead;

        /**
         * touting has no annotation, so its key is touting. This record has no fee_touting field.
         */
        private int touting;

        @SerializedName("is_public")
        private int isPublic;

        /**
         * teacher and user are User values and, like afterSale and imageInfo, stay null when their
         * keys are absent. Java serialization of an entry needs each of their types to be
         * Serializable.
         */
        private User teacher;
        /**
         * afterSale is the same AfterSaleModel type that QuestionDetailModel embeds, so both read
         * the after_sale flags the same way.
         */
        @SerializedName("after_sale")
        private AfterSaleModel afterSale;

        private User user;

        @SerializedName("image_info")
        private List<ImageInfoModel> imageInfo;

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

        public long getAnswerUid() {
            return answerUid;
        }

        public void setAnswerUid(long answerUid) {
            this.answerUid = answerUid;
        }

        public int getAskType() {
            return askType;
        }

        public void setAskType(int askType) {
            this.askType = askType;
        }

        public String getAsk() {
            return ask;
        }

        public void setAsk(String ask) {
            this.ask = ask;
        }

        public String getAskMoney() {
            return askMoney;
        }

        public void setAskMoney(String askMoney) {
            this.askMoney = askMoney;
        }

        public String getAskTime() {
            return askTime;
        }

        public void setAskTime(String askTime) {
            this.askTime = askTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMediaId() {
            return mediaId;
        }

        public void setMediaId(String mediaId) {
            this.mediaId = mediaId;
        }

        public int getMediaTime() {
            return mediaTime;
        }

        public void setMediaTime(int mediaTime) {
            this.mediaTime = mediaTime;
        }

        public int getMessId() {
            return messId;
        }

        public void setMessId(int messId) {
            this.messId = messId;
        }

        public int getIsFirstDiscount() {
            return isFirstDiscount;
        }

        public void setIsFirstDiscount(int isFirstDiscount) {
            this.isFirstDiscount = isFirstDiscount;
        }

        public String getAnswerTime() {
            return answerTime;
        }

        public void setAnswerTime(String answerTime) {
            this.answerTime = answerTime;
        }

        public int getIsEvaluate() {
            return isEvaluate;
        }

        public void setIsEvaluate(int isEvaluate) {
            this.isEvaluate = isEvaluate;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public int getTouting() {
            return touting;
        }

        public void setTouting(int touting) {
            this.touting = touting;
        }

        public int getIsPublic() {
            return isPublic;
        }

        public void setIsPublic(int isPublic) {
            this.isPublic = isPublic;
        }

        public User getTeacher() {
            return teacher;
        }

        public void setTeacher(User teacher) {
            this.teacher = teacher;
        }

        public AfterSaleModel getAfterSale() {
            return afterSale;
        }

        public void setAfterSale(AfterSaleModel afterSale) {
            this.afterSale = afterSale;
        }

        public User getUser() {
            return user;
        }

        public void setUser(User user) {
            this.user = user;
        }

        public List<ImageInfoModel> getImageInfo() {
            return imageInfo;
        }

        public void setImageInfo(List<ImageInfoModel> imageInfo) {
            this.imageInfo = imageInfo;
        }
    }
}
