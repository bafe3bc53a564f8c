package com.lanvovo.dashi.answer.chat.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * What to show a new user leaving the free chat: type 12 a system message (contents.systemInfo),
 * type 13 a room message (contents.roomInfo); other types show nothing.
 */
public class NewReturnPopModel implements Serializable {

    @SerializedName("type")
    private int type;
    @SerializedName("contents")
    private ContentsBean contents;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ContentsBean getContents() {
        return contents;
    }

    public void setContents(ContentsBean contents) {
        this.contents = contents;
    }

    /**
     * The pop's contents: the system or room state, the picture of the unread answer, whether the
     * user has sent a message, and the pictures (with links) recommended after a high or low mark.
     */
    public static class ContentsBean implements Serializable {

        @SerializedName("system_info")
        private SystemInfoBean systemInfo;
        @SerializedName("room_info")
        private RoomInfoBean roomInfoBean;
        @SerializedName("img_sl")
        private String imgSl;
        @SerializedName("user_have_send")
        private boolean userHaveSend;
        @SerializedName("high_mark_recommend")
        private HighMarkRecommendBean highMarkRecommend;
        @SerializedName("low_grade_day_sing_info")
        private FreeAskOrderInfoBean lowGradeDaySingInfo;

        public SystemInfoBean getSystemInfo() {
            return systemInfo;
        }

        public void setSystemInfo(SystemInfoBean systemInfo) {
            this.systemInfo = systemInfo;
        }

        public RoomInfoBean getRoomInfoBean() {
            return roomInfoBean;
        }

        public void setRoomInfoBean(RoomInfoBean roomInfoBean) {
            this.roomInfoBean = roomInfoBean;
        }

        public String getImgSl() {
            return imgSl;
        }

        public void setImgSl(String imgSl) {
            this.imgSl = imgSl;
        }

        public boolean isUserHaveSend() {
            return userHaveSend;
        }

        public void setUserHaveSend(boolean userHaveSend) {
            this.userHaveSend = userHaveSend;
        }

        public HighMarkRecommendBean getHighMarkRecommend() {
            return highMarkRecommend;
        }

        public void setHighMarkRecommend(HighMarkRecommendBean highMarkRecommend) {
            this.highMarkRecommend = highMarkRecommend;
        }

        public FreeAskOrderInfoBean getLowGradeDaySingInfo() {
            return lowGradeDaySingInfo;
        }

        public void setLowGradeDaySingInfo(FreeAskOrderInfoBean lowGradeDaySingInfo) {
            this.lowGradeDaySingInfo = lowGradeDaySingInfo;
        }

        /**
         * The system state: whether the teacher's answer is over, and the text to show while it is not.
         */
        public static class SystemInfoBean implements Serializable {

            @SerializedName("is_answer_over")
            private boolean answerOver;
            @SerializedName("text")
            private String text;

            public boolean isAnswerOver() {
                return answerOver;
            }

            public void setAnswerOver(boolean answerOver) {
                this.answerOver = answerOver;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

        }

        /**
         * The room state: whether the user listened to the answer and the teacher has answered.
         */
        public static class RoomInfoBean implements Serializable {

            @SerializedName("is_listen")
            private boolean listen;
            @SerializedName("is_teacher_answer")
            private boolean teacherAnswer;

            public boolean isListen() {
                return listen;
            }

            public void setListen(boolean listen) {
                this.listen = listen;
            }

            public boolean isTeacherAnswer() {
                return teacherAnswer;
            }

            public void setTeacherAnswer(boolean teacherAnswer) {
                this.teacherAnswer = teacherAnswer;
            }

        }

        /**
         * A picture shown after a high mark, with the link it opens.
         */
        public static class HighMarkRecommendBean implements Serializable {

            @SerializedName("img_sl")
            private String imgSl;
            @SerializedName("url")
            private String url;

            public String getImgSl() {
                return imgSl;
            }

            public void setImgSl(String imgSl) {
                this.imgSl = imgSl;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

        }

        /**
         * A picture shown after a low mark, with the link it opens.
         */
        public static class FreeAskOrderInfoBean implements Serializable {

            @SerializedName("img_sl")
            private String imgSl;
            @SerializedName("url")
            private String url;

            public String getImgSl() {
                return imgSl;
            }

            public void setImgSl(String imgSl) {
                this.imgSl = imgSl;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

        }
    }
}
