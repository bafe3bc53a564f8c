/*
 * Gathers one question's full view from a single JSON object: the AskModel under ask, the
 * AfterSaleModel under after_sale, two counts, an overtime flag, and the lists under ask_press and
 * ask_evaluate. Gson fills the nested objects and lists recursively, and the nested AskPressModel
 * gives the shape of each ask_press entry. QuestionEvaluateModel wraps an instance of this class.
 * No method derives a value; each getter returns what was stored.
 */
package com.lanvovo.dashi.answer.mine.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class QuestionDetailModel implements Serializable {

    private static final long serialVersionUID = -6712696591984183071L;

    /**
     * ask has no annotation, so its JSON key is ask. It stays null when absent, as do afterSale
     * and both lists.
     */
    private AskModel ask;

    @SerializedName("after_sale")
    private AfterSaleModel afterSale;

    /**
     * askImageNum and askPressNum are separate ints, and nothing here ties them to the sizes of
     * the lists below.
     */
    @SerializedName("ask_image_num")
    private int askImageNum;

    @SerializedName("ask_press_num")
    private int askPressNum;

    /**
     * The field is named isOverTime, but its accessors are isOverTime() and setOverTime(), so
     * bean-style tools see a property called overTime. Gson ignores accessors and uses the
     * is_over_time key from the annotation.
     */
    @SerializedName("is_over_time")
    private boolean isOverTime;

    /**
     * Gson reads each element's type from the declared List generics by reflection, so changing a
     * generic type changes how every entry is parsed.
     */
    @SerializedName("ask_press")
    private List<AskPressModel> askPress;

    @SerializedName("ask_evaluate")
    private List<AskEvaluateModel> askEvaluate;

    public AskModel getAsk() {
        return ask;
    }

    public void setAsk(AskModel ask) {
        this.ask = ask;
    }

    public AfterSaleModel getAfterSale() {
        return afterSale;
    }

    public void setAfterSale(AfterSaleModel afterSale) {
        this.afterSale = afterSale;
    }

    public int getAskImageNum() {
        return askImageNum;
    }

    public void setAskImageNum(int askImageNum) {
        this.askImageNum = askImageNum;
    }

    public int getAskPressNum() {
        return askPressNum;
    }

    public void setAskPressNum(int askPressNum) {
        this.askPressNum = askPressNum;
    }

    public boolean isOverTime() {
        return isOverTime;
    }

    public void setOverTime(boolean isOverTime) {
        this.isOverTime = isOverTime;
    }

    public List<AskPressModel> getAskPress() {
        return askPress;
    }

    public void setAskPress(List<AskPressModel> askPress) {
        this.askPress = askPress;
    }

    /**
     * 催单数据
     */
    public static class AskPressModel implements Serializable {
        /**
         * Being static, the class needs no enclosing QuestionDetailModel, so Gson can build each
         * ask_press entry on its own. It keeps its own serialVersionUID.
         */
        private static final long serialVersionUID = 6123295165854611008L;
        private int id;

        @SerializedName("ask_uid")
        private long askUid;

        /**
         * As in AskModel, answer_uid is a String and ask_uid a long. A numeric answer_uid is
         * stored as its text.
         */
        @SerializedName("answer_uid")
        private String answerUid;

        @SerializedName("press_id")
        private int pressId;

        /**
         * media_url and ask_content are kept as text as received and are null when absent.
         */
        @SerializedName("media_url")
        private String mediaUrl;

        @SerializedName("ask_content")
        private String askContent;

        private int status;

        /**
         * ask_time is an int while answer_time is a String. answer_timestamp below is a separate
         * int that is not derived from answer_time.
         */
        @SerializedName("ask_time")
        private int askTime;

        private String answer;

        @SerializedName("answer_time")
        private String answerTime;

        @SerializedName("media_time")
        private int mediaTime;

        /**
         * type and status have no annotation, so their JSON keys are type and status.
         */
        private int type;

        @SerializedName("answer_timestamp")
        private int answerTimestamp;

        /**
         * image_info stays null when absent. The getter returns the stored list itself, not a
         * copy.
         */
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

        public String getAnswerUid() {
            return answerUid;
        }

        public void setAnswerUid(String answerUid) {
            this.answerUid = answerUid;
        }

        public int getPressId() {
            return pressId;
        }

        public void setPressId(int pressId) {
            this.pressId = pressId;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }

        public void setMediaUrl(String mediaUrl) {
            this.mediaUrl = mediaUrl;
        }

        public String getAskContent() {
            return askContent;
        }

        public void setAskContent(String askContent) {
            this.askContent = askContent;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getAskTime() {
            return askTime;
        }

        public void setAskTime(int askTime) {
            this.askTime = askTime;
        }

        public String getAnswerTime() {
            return answerTime;
        }

        public void setAnswerTime(String answerTime) {
            this.answerTime = answerTime;
        }

        public int getMediaTime() {
            return mediaTime;
        }

        public void setMediaTime(int mediaTime) {
            this.mediaTime = mediaTime;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public int getAnswerTimestamp() {
            return answerTimestamp;
        }

        public void setAnswerTimestamp(int answerTimestamp) {
            this.answerTimestamp = answerTimestamp;
        }

        public List<ImageInfoModel> getImageInfo() {
            return imageInfo;
        }

        public void setImageInfo(List<ImageInfoModel> imageInfo) {
            this.imageInfo = imageInfo;
        }
    }

    /**
     * These accessors come after the nested class but belong to the outer model, and they return
     * the stored ask_evaluate list itself.
     */
    public List<AskEvaluateModel> getAskEvaluate() {
        return askEvaluate;
    }

    public void setAskEvaluate(List<AskEvaluateModel> askEvaluate) {
        this.askEvaluate = askEvaluate;
    }
}
