/*
 * Models one page of chat history: a prev_id cursor and a list of MsgItem rows. ListModel holds
 * the fields every entry shares: id, times, sender, msg_type, and one payload object for each
 * older kind (text, image, voice, service, introduction, order). It also holds the voice playback
 * state that the screen sets. MsgItem adds the newer kinds (notices, invitations, evaluation,
 * automatic response, coupon, tip, goods) and its own row state. Fields marked transient are
 * skipped by both Gson and Java serialization, so that state exists only in memory.
 */
package com.lanvovo.dashi.answer.consult.model.response;

import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.websocket.model.response.msg.AutomaticResponseMsg;
import com.lanvovo.dashi.websocket.model.response.msg.CouponMsg;
import com.lanvovo.dashi.answer.consult.model.response.msg.ImageMsg;
import com.lanvovo.dashi.answer.consult.model.response.msg.PayServerOrderMsg;
import com.lanvovo.dashi.answer.consult.model.response.msg.RecommendServerMsg;
import com.lanvovo.dashi.answer.consult.model.response.msg.TeacherIntroductionMsg;
import com.lanvovo.dashi.answer.consult.model.response.msg.TextMsg;
import com.lanvovo.dashi.websocket.model.response.msg.Tip;
import com.lanvovo.dashi.answer.consult.model.response.msg.VoiceMsg;

import java.io.Serializable;
import java.util.List;

/**
 * @desc 历史聊天记录model
 */
public class MsgListModel implements Serializable {

    /**
     * Fixed so that serialized pages stay readable after the class changes.
     */
    private static final long serialVersionUID = -8529965777086106772L;

    /**
     * Cursor of this page, under the same prev_id key that MsgListRequestModel sends.
     */
    @SerializedName("prev_id")
    private int prevId;

    /**
     * Declared as MsgItem, so Gson builds every entry as the subclass, which also carries all
     * ListModel fields; the list is null when the key is absent.
     */
    private List<MsgItem> list;

    public int getPrevId() {
        return prevId;
    }

    public void setPrevId(int prevId) {
        this.prevId = prevId;
    }

    public List<MsgItem> getList() {
        return list;
    }

    public void setList(List<MsgItem> list) {
        this.list = list;
    }

    /**
     * Fields common to a history entry. Java serialization of an entry also needs each non-null
     * nested payload object to be Serializable.
     */
    public static class ListModel implements Serializable {

        private static final long serialVersionUID = -870572869313821704L;

        // 本消息id
        private String id;

        /**
         * Numeric timestamp; date_time below is a separate string from the server, and nothing
         * here converts one into the other.
         */
        @SerializedName("create_time")
        private long createTime;

        @SerializedName("date_time")
        private String dateTime;

        /**
         * Kept as the int the server sends; nothing here maps it to a boolean, so callers compare
         * the value themselves.
         */
        @SerializedName("is_me")
        private int isMe;

        /**
         * Same msg_type key as the outgoing BaseMsgContent.
         */
        @SerializedName("msg_type")
        private int msgType;

        /**
         * Sender of this entry, in the same RoomUserModel shape used for room users.
         */
        @SerializedName("from_user")
        private RoomUserModel fromUser;

        /**
         * Payload objects, one field per message kind. Gson leaves those missing from the JSON
         * null, so readers must null-check the one they use.
         */
        private TextMsg text;

        private ImageMsg img;

        /**
         * A flat image url sits beside the img object. Both are read from the JSON as they come,
         * and neither is filled from the other here.
         */
        @SerializedName("img_url")
        private String imgUrl;

        private VoiceMsg media;

        /**
         * Flat voice source and duration sit beside the media object and are likewise read as is.
         */
        @SerializedName("media_src")
        private String mediaSrc;

        /**
         * Duration as an int here, while the outgoing VoiceMsgContent uses a Long.
         */
        @SerializedName("media_time")
        private int mediaTime;

        /**
         * Same RecommendServerMsg type that MsgItem reuses for goods and that FinishConsultModel
         * builds from service info.
         */
        private RecommendServerMsg service;

        private TeacherIntroductionMsg introduction;

        private PayServerOrderMsg order;

        /**
         * Screen state, yet not transient and without SerializedName, so Gson reads and writes it
         * under the key isPlayingVoice, unlike loading.
         */
        private boolean isPlayingVoice;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public int getIsMe() {
            return isMe;
        }

        public void setIsMe(int isMe) {
            this.isMe = isMe;
        }

        public int getMsgType() {
            return msgType;
        }

        public void setMsgType(int msgType) {
            this.msgType = msgType;
        }

        public RoomUserModel getFromUser() {
            return fromUser;
        }

        public void setFromUser(RoomUserModel fromUser) {
            this.fromUser = fromUser;
        }

        public TextMsg getText() {
            return text;
        }

        public void setText(TextMsg text) {
            this.text = text;
        }

        public ImageMsg getImg() {
            return img;
        }

        public void setImg(ImageMsg img) {
            this.img = img;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public VoiceMsg getMedia() {
            return media;
        }

        public void setMedia(VoiceMsg media) {
            this.media = media;
        }

        public String getMediaSrc() {
            return mediaSrc;
        }

        public void setMediaSrc(String mediaSrc) {
            this.mediaSrc = mediaSrc;
        }

        public int getMediaTime() {
            return mediaTime;
        }

        public void setMediaTime(int mediaTime) {
            this.mediaTime = mediaTime;
        }

        public RecommendServerMsg getService() {
            return service;
        }

        public void setService(RecommendServerMsg service) {
            this.service = service;
        }

        public TeacherIntroductionMsg getIntroduction() {
            return introduction;
        }

        public void setIntroduction(TeacherIntroductionMsg introduction) {
            this.introduction = introduction;
        }

        public PayServerOrderMsg getOrder() {
            return order;
        }

        public void setOrder(PayServerOrderMsg order) {
            this.order = order;
        }

        public boolean isPlayingVoice() {
            return isPlayingVoice;
        }

        /**
         * The setter drops the is prefix, but Gson works on fields, so the JSON key stays
         * isPlayingVoice.
         */
        public void setPlayingVoice(boolean playingVoice) {
            isPlayingVoice = playingVoice;
        }

        /**
         * True while the voice of this message is being prepared for playing (not sent or read).
         */
        private transient boolean loading;

        /**
         * Always false on a freshly parsed entry, because transient fields get no value from JSON.
         */
        public boolean isLoading() {
            return loading;
        }

        public void setLoading(boolean loading) {
            this.loading = loading;
        }
    }

    /**
     * One message of the newer chat room: a history entry with the newer message kinds (notices,
     * invitations, automatic responses) and the row's own state (uploading, expanded).
     */
    public static class MsgItem extends ListModel {

        /**
         * Fixed so that serialized items stay readable after the class changes.
         */
        private static final long serialVersionUID = 4409137722146571337L;

        /**
         * Where the message shows (e.g. a notice across the page rather than a bubble).
         */
        @SerializedName("area_type")
        private int areaType;

        /**
         * Each of these keys maps to a nested class declared below; a missing key leaves its field
         * null.
         */
        @SerializedName("big_text_notice")
        private BigTextNoticeMsg bigTextNoticeMsg;

        /**
         * Kept as a whole invitation object with title, text and amount, unlike reward_amount
         * below, which is a bare string.
         */
        @SerializedName("invite_reward")
        private InviteRewardModel inviteRewardModel;

        @SerializedName("invite_to_connect")
        private InviteToConnectMsg inviteToConnectMsg;

        /**
         * Carries the room and teacher ids as strings, in the same room_id form RoomInfoModel
         * uses.
         */
        @SerializedName("consultant_evaluate")
        private ConsultantEvaluate consultantEvaluate;

        /**
         * Automatic response, coupon and tip types come from the websocket response package rather
         * than this one.
         */
        @SerializedName("automatic_response")
        private AutomaticResponseMsg automaticResponseMsg;

        /**
         * Has no SerializedName, so Gson reads it from the key coupon.
         */
        private CouponMsg coupon;

        /**
         * A warning shown across the chat (the room's rules, a sensitive message).
         */
        private Tip tip;

        /**
         * The amount is kept as the string received; nothing here parses it as a number.
         */
        @SerializedName("reward_amount")
        private String rewardAmount;

        /**
         * Also a plain string as received, with no nested object behind it.
         */
        @SerializedName("report_card")
        private String reportCard;

        /**
         * A recommended goods card (same shape as a recommended service).
         */
        private RecommendServerMsg goods;

        public String getRewardAmount() {
            return rewardAmount;
        }

        public void setRewardAmount(String rewardAmount) {
            this.rewardAmount = rewardAmount;
        }

        public String getReportCard() {
            return reportCard;
        }

        public void setReportCard(String reportCard) {
            this.reportCard = reportCard;
        }

        public RecommendServerMsg getGoods() {
            return goods;
        }

        public void setGoods(RecommendServerMsg goods) {
            this.goods = goods;
        }

        /**
         * True while the picture of a sent image message is still uploading.
         */
        private transient boolean upload;

        /**
         * Whether the row's long text is expanded.
         */
        private transient boolean show;

        public int getAreaType() {
            return areaType;
        }

        public void setAreaType(int areaType) {
            this.areaType = areaType;
        }

        public BigTextNoticeMsg getBigTextNoticeMsg() {
            return bigTextNoticeMsg;
        }

        public void setBigTextNoticeMsg(BigTextNoticeMsg bigTextNoticeMsg) {
            this.bigTextNoticeMsg = bigTextNoticeMsg;
        }

        public InviteRewardModel getInviteRewardModel() {
            return inviteRewardModel;
        }

        public void setInviteRewardModel(InviteRewardModel inviteRewardModel) {
            this.inviteRewardModel = inviteRewardModel;
        }

        public InviteToConnectMsg getInviteToConnectMsg() {
            return inviteToConnectMsg;
        }

        public void setInviteToConnectMsg(InviteToConnectMsg inviteToConnectMsg) {
            this.inviteToConnectMsg = inviteToConnectMsg;
        }

        public ConsultantEvaluate getConsultantEvaluate() {
            return consultantEvaluate;
        }

        public void setConsultantEvaluate(ConsultantEvaluate consultantEvaluate) {
            this.consultantEvaluate = consultantEvaluate;
        }

        public AutomaticResponseMsg getAutomaticResponseMsg() {
            return automaticResponseMsg;
        }

        public void setAutomaticResponseMsg(AutomaticResponseMsg automaticResponseMsg) {
            this.automaticResponseMsg = automaticResponseMsg;
        }

        public Tip getTip() {
            return tip;
        }

        public void setTip(Tip tip) {
            this.tip = tip;
        }

        public CouponMsg getCoupon() {
            return coupon;
        }

        public void setCoupon(CouponMsg coupon) {
            this.coupon = coupon;
        }

        /**
         * False by default after parsing, so it only reads true once the sending code sets it.
         */
        public boolean isUpload() {
            return upload;
        }

        public void setUpload(boolean upload) {
            this.upload = upload;
        }

        /**
         * Starts false for every parsed row, so long text shows collapsed until set.
         */
        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        /**
         * A notice in large type: a title over its text.
         */
        public static class BigTextNoticeMsg implements Serializable {
            /**
             * Both parts are plain strings taken from big_text_notice as they come.
             */
            private String title;
            private String text;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }

        /**
         * An invitation to reward the teacher, with the amount offered.
         */
        public static class InviteRewardModel implements Serializable {
            /**
             * All three values are strings, including amount, and are shown as received.
             */
            private String title;
            private String describe;
            private String amount;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }
        }

        /**
         * An invitation to call the teacher: its picture, texts and button label.
         */
        public static class InviteToConnectMsg implements Serializable {
            /**
             * The picture is kept as a string, and the texts and button label are shown as
             * received.
             */
            private String image;
            private String content;
            private String desc;
            private String button;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getButton() {
                return button;
            }

            public void setButton(String button) {
                this.button = button;
            }
        }

        /**
         * An invitation to evaluate the consult: the room and the teacher to evaluate.
         */
        public static class ConsultantEvaluate implements Serializable {
            /**
             * Both ids are strings read from room_id and teacher_uid.
             */
            @SerializedName("room_id")
            private String roomId;
            @SerializedName("teacher_uid")
            private String teacherUid;

            public String getRoomId() {
                return roomId;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }

            public String getTeacherUid() {
                return teacherUid;
            }

            public void setTeacherUid(String teacherUid) {
                this.teacherUid = teacherUid;
            }
        }
    }
}
