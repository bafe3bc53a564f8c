/*
 * Holds one user's profile as a plain data object that Gson fills from JSON, each field bound to
 * the key in its @SerializedName or, where there is none, to the field's own name. Most accessors
 * only read or write a field. A handful turn raw int codes into booleans by comparing with 1, 2 or
 * 3. Four nested static classes model sub-objects (coupon, room permissions, consultation address,
 * live room, sales info), and each of them is Serializable. An instance can therefore be written
 * out with Java serialization as long as every field type stays Serializable.
 */
package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 用户信息
 */

public class RoomUserModel implements Serializable {
    /**
     * These are compile-time constants, so other classes that use them get the number inlined when
     * they are compiled; changing a value here does not reach those classes until they are
     * recompiled too.
     */
    public static final int USER_STATUS_FREEZE = 0;//冻结
    public static final int USER_STATUS_NORMAL = 1;//正常
    public static final int USER_STATUS_STOP = 2;//暂停
    /**
     * A fixed ID keeps objects that were serialized earlier readable after fields are added or
     * removed; changing it makes old serialized data fail to load with an InvalidClassException.
     */
    private static final long serialVersionUID = 329539106831840333L;

    /**
     * Kept as a String: Gson's String reading also accepts a JSON number token and stores its
     * literal text, so an id of 12345 arrives as "12345".
     */
    @SerializedName("id")
    private String id;

    @SerializedName("nickname")
    private String nickname;

    /**
     * Held apart from nickname and never merged with it here; its setter returns this so it can be
     * chained.
     */
    @SerializedName("nickname_remark")
    private String nicknameRemark;

    @SerializedName("avatar")
    private String avatar;

    /**
     * The level number and its image are independent fields, and setting one never updates the
     * other, so callers must keep them consistent.
     */
    @SerializedName("level")
    private int level;
    @SerializedName("level_image")
    private String levelImg;

    /**
     * Nested object that stays null when the key is missing, so callers must null-check before
     * reading url, msg or status.
     */
    @SerializedName("consultance_address")
    private ConsultanceAddress consultanceAddress;

    private String os;

    /**
     * Bound to the key "permission"; the m prefix exists only in Java, and the accessors drop it.
     */
    @SerializedName("permission")
    private RoomPerModel mRoomPermission;

    @SerializedName("job_title")
    private String jobTitle;

    @SerializedName("introduce")
    private String introduce;

    @SerializedName("area_type")
    private int areaType;

    /**
     * Gson reads either "type" or "user_type" into this field but always writes "type". When both
     * keys appear, the value that comes later in the JSON is the one kept.
     */
    @SerializedName(value = "type", alternate = "user_type")
    private int userType;

    @SerializedName("user_area")
    private String userArea;

    @SerializedName("area_tag")
    private String areaTag;

    @SerializedName("evaluate_room_id")
    private String evaluateRoomId;

    /**
     * Stored as text exactly as received; no arithmetic is done on it in this class.
     */
    @SerializedName("evaluate_total")
    private String evaluateTotal;

    /**
     * Sales details from the "sales" object; null when absent, and setSales returns this for
     * chaining.
     */
    @SerializedName("sales")
    private SaleModel sales;

    /**
     * The Java name differs from the JSON key "year", so a rename here is free, but the annotation
     * value must stay as it is.
     */
    @SerializedName("year")
    private String workYear;

    private String fans;

    /**
     * Both prices are kept as strings, so formatting and any parsing to numbers are left to
     * callers.
     */
    @SerializedName("voc_minute_price")
    private String vocMinutePrice;

    @SerializedName("voc_package_min_price")
    private String vocPkgPrice;

    /**
     * Raw code; only the value 1 makes isLiving() return true.
     */
    @SerializedName("live_status")
    private int liveStatus;
    /**
     * Only the value 1 makes isImOnline() true. This is a separate field from online and isOnline.
     */
    @SerializedName("im_online")
    private int imOnline;

    /**
     * Gson binds by the annotation, so the "is" prefix on boolean fields does not affect the JSON
     * key; a missing key leaves the value false.
     */
    @SerializedName("is_day2_dispatch")
    private boolean isDay2Dispatch;

    /**
     * 是否已关注
     */
    @SerializedName("is_follow")
    private boolean isFollow;
    /**
     * Read from "need_pull_up_evaluation"; it is the only one of these server flags with a public
     * setter in this block of accessors.
     */
    @SerializedName("need_pull_up_evaluation")
    private boolean isPullUpEvaluationDialog;

    /**
     * Filled from "show_tool_one", a key whose name does not match the Java field, so search by
     * the key when tracing this value.
     */
    @SerializedName("show_tool_one")
    private boolean isShowCall;

    @SerializedName("order_id")
    private String orderId;
    /**
     * 是否正在拨打电话中
     */
    @SerializedName("is_call")
    private boolean isCalling;

    /**
     * A raw int; online() compares it with 1.
     */
    @SerializedName("online")
    private int online;

    /**
     * A second, independent online code with only a raw getter, no boolean helper, and no link to
     * online or imOnline.
     */
    @SerializedName("is_online")
    private int isOnline;

    /**
     * Present only when the JSON carries "live_roominfo"; otherwise null, even if isLiving() is
     * true.
     */
    @SerializedName("live_roominfo")
    private LiveRoominfoModel liveRoominfo;

    /**
     * Declared as ArrayList rather than List, so Gson creates an ArrayList; it stays null when the
     * key is missing.
     */
    @SerializedName("academic")
    private ArrayList<String> academic;

    /**
     * 消息导流文案
     */
    @SerializedName("chat_msg_tip")
    private String chatMsgTip;
    /**
     * 计价类型
     */
    @SerializedName("tf_classification")
    private int classification;

    /**
     * 消息导流金额
     */
    @SerializedName("chat_msg_money")
    private BigDecimal chatMsgMoney;

    /**
     * A boolean set from JSON and also writable by callers through setUserPressButton.
     */
    @SerializedName("user_press_button")
    private boolean isUserPressButton;

    /**
     * 是否为新用户
     */
    @SerializedName("is_new_user")
    private boolean isNewUser;

    /**
     * The -1 initializer survives a parse without "voc_status", because Gson builds the object
     * through the implicit no-argument constructor. isEnableCall() then returns false; an explicit
     * 0 in the JSON would also give false.
     */
    @SerializedName("voc_status")
    private int vocStatus = -1;

    /**
     * 老师接听状态，1为可接通
     */
    @SerializedName("teacher_status")
    @Expose
    private int teacherStatus;

    /**
     * 生肖
     */
    @SerializedName("chinese_zodiac")
    private String chineseZodiac;
    /**
     * 新人优惠券到期时间
     */
    @SerializedName("newcomer_over_time")
    private int newcomerOverTime;

    /**
     * Coupon sub-object; null when absent. The three newcomer flags that follow are separate
     * booleans and are not derived from it.
     */
    @SerializedName("newcomer_coupon_info")
    private CouponModel newcomerCouponInfo;

    @SerializedName("newcomer_coupon_ui")
    private boolean isNewcomerCouponUi;

    @SerializedName("newcomer_coupon_receive")
    private boolean isNewcomerCouponReceive;

    /**新人优惠券是否未使用*/
    @SerializedName("newcomer_coupon_unused")
    private boolean isNewcomerCouponUnused;
    /**
     * Defaults to false when "free_gift" is missing.
     */
    @SerializedName("free_gift")
    private boolean isFreeGift;
    //app 前台字段
    private String location;

    /**
     * Like location, it has no annotation, so Gson still reads and writes it under the key "tags"
     * unless the field is marked transient.
     */
    private String tags;

    @SerializedName("robot_msg")
    private String robotMsg;

    @SerializedName("avatar_frame")
    private String avatarFrame;

    /**
     * Two separate fields: sellingHours keeps the text from "selling_hours", and sellingSecond
     * keeps the long from "selling_time"; neither is computed from the other.
     */
    @SerializedName("selling_hours")
    private String sellingHours;

    @SerializedName("selling_time")
    private long sellingSecond;

    /**
     * Stored as a float, so decimal scores may not round-trip exactly.
     */
    @SerializedName("score")
    private float score;


    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this object.
     */
    public ArrayList<String> getAcademic() {
        return academic;
    }


    /**
     * The field it reads is declared below this method; field order has no effect in Java.
     */
    public int getAnswerCount() {
        return answerCount;
    }

    /**
     * Filled from the JSON key "answers".
     */
    @SerializedName("answers")
    private int answerCount;

    public boolean isFreeGift() {
        return isFreeGift;
    }

    public String getAvatarFrame() {
        return avatarFrame;
    }

    public String getSellingHours() {
        return sellingHours;
    }

    public long getSellingSecond() {
        return sellingSecond;
    }

    public boolean isNewcomerCouponUi() {
        return isNewcomerCouponUi;
    }

    public boolean isNewcomerCouponReceive() {
        return isNewcomerCouponReceive;
    }

    public boolean isNewcomerCouponUnused() {
        return isNewcomerCouponUnused;
    }

    public boolean isShowCall() {
        return isShowCall;
    }

    public String getLevelImg() {
        return levelImg;
    }

    /**
     * Returns this, so the call can be chained with setLevel, setSales and setNicknameRemark.
     */
    public RoomUserModel setLevelImg(String levelImg) {
        this.levelImg = levelImg;
        return this;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    public boolean isDay2Dispatch() {
        return isDay2Dispatch;
    }

    public ConsultanceAddress getConsultanceAddress() {
        return consultanceAddress;
    }

    public boolean isPullUpEvaluationDialog() {
        return isPullUpEvaluationDialog;
    }

    public void setPullUpEvaluationDialog(boolean pullUpEvaluationDialog) {
        isPullUpEvaluationDialog = pullUpEvaluationDialog;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getAvatar() {
        return avatar;
    }

    public float getScore() {
        return score;
    }

    /**
     * Fluent setter that updates only the number; levelImg keeps its old value.
     */
    public RoomUserModel setLevel(int level) {
        this.level = level;
        return this;
    }

    public SaleModel getSales() {
        return sales;
    }

    public RoomUserModel setSales(SaleModel sales) {
        this.sales = sales;
        return this;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }


    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getTags() {
        return tags;
    }

    /**
     * True only when teacherStatus is 1: a value of 0 (the default when the key is missing) or 2
     * gives false.
     */
    public boolean isTeacherEnable() {
        return teacherStatus == 1;
    }

    /**
     * The raw code, for callers that need values other than 1.
     */
    public int getTeacherStatus() {
        return teacherStatus;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    /**
     * Reads through the getter, so online 1 gives true and 0 or 2 give false; isOnline and
     * imOnline play no part here.
     */
    public boolean online() {
        return getOnline() == 1;
    }

    public String getChineseZodiac() {
        return chineseZodiac;
    }

    public int getNewcomerOverTime() {
        return newcomerOverTime;
    }

    public CouponModel getNewcomerCouponInfo() {
        return newcomerCouponInfo;
    }

    /**
     * Returns this for chaining.
     */
    public RoomUserModel setNicknameRemark(String nicknameRemark) {
        this.nicknameRemark = nicknameRemark;
        return this;
    }

    public int getAreaType() {
        return areaType;
    }

    /**
     * 新人优惠券信息
     */
    public static class CouponModel implements Serializable {
        /**
         * amount, discount and mininum have no annotation, so they bind to JSON keys of the same
         * names, and all three stay strings.
         */
        private String amount;
        @SerializedName("coupon_url")
        private String couponUrl;
        private String discount;
        /**
         * The JSON key is literally "mininum", so correcting the spelling of this field would stop
         * it from being filled.
         */
        private String mininum;

        public String getMininum() {
            return mininum;
        }

        public void setMininum(String mininum) {
            this.mininum = mininum;
        }

        /**
         * Filled from "end_time"; it has no connection to expired and no conversion is applied.
         */
        @SerializedName("end_time")
        private long endTime;

        public long getExpired() {
            return expired;
        }

        /**
         * Binds to the key "expired" by name; its getter is declared above it.
         */
        private long expired;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCouponUrl() {
            return couponUrl;
        }

        public void setCouponUrl(String couponUrl) {
            this.couponUrl = couponUrl;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setExpired(long expired) {
            this.expired = expired;
        }
    }


    /**
     * Raw type code behind isNormal (1), isTeacher (2) and isSales (3).
     */
    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public boolean isUserPressButton() {
        return isUserPressButton;
    }

    /**
     * 获取房间权限
     */
    public RoomPerModel getRoomPermission() {
        // May return null when the JSON has no "permission" object; callers must check before
        // calling the is-methods on it.
        return mRoomPermission;
    }


    public void setUserPressButton(boolean userPressButton) {
        this.isUserPressButton = userPressButton;
    }

    public int getClassification() {
        return classification;
    }

    public void setClassification(int classification) {
        this.classification = classification;
    }

    /**
     * BigDecimal keeps the exact decimal digits from the JSON, so 9.90 stays 9.90 instead of
     * passing through a binary float.
     */
    public BigDecimal getChatMsgMoney() {
        return chatMsgMoney;
    }

    public void setChatMsgMoney(BigDecimal chatMsgMoney) {
        this.chatMsgMoney = chatMsgMoney;
    }

    public String getChatMsgTip() {
        return chatMsgTip;
    }

    public void setChatMsgTip(String chatMsgTip) {
        this.chatMsgTip = chatMsgTip;
    }

    public static class RoomPerModel implements Serializable {
        /**
         * Fixed ID so that serialized permission objects stay readable across class changes.
         */
        private static final long serialVersionUID = 3576524031646997706L;

        /**
         * All four permission flags default to false when their key is missing, so an absent key
         * means the permission is not granted.
         */
        @SerializedName("bazi_tool")
        private boolean baziTool;

        /**
         * 是否允许发送商品
         */
        @SerializedName("send_goods")
        private boolean sendGoods;

        @SerializedName("tarot_tool")
        private boolean tarotTool;

        /**
         * 发送优惠券
         */
        @SerializedName("send_coupons")
        private boolean sendCoupon;

        public boolean isSendGoods() {
            return sendGoods;
        }

        public void setSendGoods(boolean sendGoods) {
            this.sendGoods = sendGoods;
        }

        public boolean isTarotTool() {
            return tarotTool;
        }

        public void setTarotTool(boolean tarotTool) {
            this.tarotTool = tarotTool;
        }

        public boolean isSendCoupon() {
            return sendCoupon;
        }

        public void setSendCoupon(boolean sendCoupon) {
            this.sendCoupon = sendCoupon;
        }

        public boolean isBaziTool() {
            return baziTool;
        }

        public void setBaziTool(boolean baziTool) {
            this.baziTool = baziTool;
        }
    }


    public String getAreaTag() {
        return areaTag;
    }

    /**
     * Compares with 1 through the getter: liveStatus 1 gives true and any other value gives false.
     */
    public boolean isLiving() {
        return getLiveStatus() == 1;
    }


    /**
     * A boolean parsed from "is_call" that callers can also overwrite with setCalling.
     */
    public boolean isCalling() {
        return isCalling;
    }

    public void setCalling(boolean callstatus) {
        isCalling = callstatus;
    }

    public LiveRoominfoModel getLiveRoominfo() {
        return liveRoominfo;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getVocMinutePrice() {
        return vocMinutePrice;
    }

    public String getVocPkgPrice() {
        return vocPkgPrice;
    }

    /**
     * Returns -1 when the JSON lacked "voc_status".
     */
    public int getVocStatus() {
        return vocStatus;
    }

    public String getWorkYear() {
        return workYear;
    }

    public String getFans() {
        return fans;
    }

    public int getLevel() {
        return level;
    }

    /**
     * True only for vocStatus 1, so the default -1 and 0 both give false.
     */
    public boolean isEnableCall() {
        return getVocStatus() == 1;
    }

    /**
     * Compares the raw field directly, so imOnline 1 gives true.
     */
    public boolean isImOnline() {
        return imOnline == 1;
    }

    public String getIntroduce() {
        return introduce;
    }

    /**
     * userType 3 gives true. A missing type leaves 0, and then isNormal, isTeacher and isSales all
     * return false.
     */
    public boolean isSales() {
        return getUserType() == 3;
    }

    public String getEvaluateTotal() {
        return evaluateTotal;
    }

    public String getId() {
        return id;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public String getEvaluateRoomId() {
        return evaluateRoomId;
    }

    public void setEvaluateRoomId(String evaluateRoomId) {
        this.evaluateRoomId = evaluateRoomId;
    }

    public String getEvaluateServiceName() {
        return evaluateServiceName;
    }

    public void setEvaluateServiceName(String evaluateServiceName) {
        this.evaluateServiceName = evaluateServiceName;
    }

    public void setEvaluateTotal(String evaluateTotal) {
        this.evaluateTotal = evaluateTotal;
    }

    /**
     * True only for userType 1.
     */
    public boolean isNormal() {
        return getUserType() == 1;
    }

    /**
     * True only for userType 2; this is separate from isTeacherEnable, which checks teacherStatus.
     */
    public boolean isTeacher() {
        return getUserType() == 2;
    }

    /**
     * Declared after its accessors; it binds to "evaluate_service_name".
     */
    @SerializedName("evaluate_service_name")
    private String evaluateServiceName;

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNicknameRemark() {
        return nicknameRemark;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getUserArea() {
        return userArea;
    }

    public void setUserArea(String userArea) {
        this.userArea = userArea;
    }

    public int getOnline() {
        return online;
    }

    public void setRoomPermission(RoomPerModel permission) {
        this.mRoomPermission = permission;
    }

    /**
     * Raw value of "is_online", with no boolean wrapper, unlike online and imOnline.
     */
    public int getIsOnline() {
        return isOnline;
    }

    public String getRobotMsg() {
        return robotMsg;
    }

    public void setShowCall(boolean showCall) {
        isShowCall = showCall;
    }

    public void setNewUser(boolean newUser) {
        isNewUser = newUser;
    }

    public void setAcademic(ArrayList<String> academic) {
        this.academic = academic;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public void setAreaTag(String areaTag) {
        this.areaTag = areaTag;
    }

    public void setAreaType(int areaType) {
        this.areaType = areaType;
    }

    public void setAvatarFrame(String avatarFrame) {
        this.avatarFrame = avatarFrame;
    }

    public void setChineseZodiac(String chineseZodiac) {
        this.chineseZodiac = chineseZodiac;
    }

    public void setConsultanceAddress(ConsultanceAddress consultanceAddress) {
        this.consultanceAddress = consultanceAddress;
    }

    public void setDay2Dispatch(boolean day2Dispatch) {
        isDay2Dispatch = day2Dispatch;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public void setFreeGift(boolean freeGift) {
        isFreeGift = freeGift;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImOnline(int imOnline) {
        this.imOnline = imOnline;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setLiveRoominfo(LiveRoominfoModel liveRoominfo) {
        this.liveRoominfo = liveRoominfo;
    }

    public void setNewcomerCouponInfo(CouponModel newcomerCouponInfo) {
        this.newcomerCouponInfo = newcomerCouponInfo;
    }

    public void setNewcomerCouponReceive(boolean newcomerCouponReceive) {
        isNewcomerCouponReceive = newcomerCouponReceive;
    }

    public void setNewcomerCouponUi(boolean newcomerCouponUi) {
        isNewcomerCouponUi = newcomerCouponUi;
    }

    public void setNewcomerCouponUnused(boolean newcomerCouponUnused) {
        isNewcomerCouponUnused = newcomerCouponUnused;
    }

    public void setNewcomerOverTime(int newcomerOverTime) {
        this.newcomerOverTime = newcomerOverTime;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRobotMsg(String robotMsg) {
        this.robotMsg = robotMsg;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setSellingHours(String sellingHours) {
        this.sellingHours = sellingHours;
    }

    public void setSellingSecond(long sellingSecond) {
        this.sellingSecond = sellingSecond;
    }

    public void setTeacherStatus(int teacherStatus) {
        this.teacherStatus = teacherStatus;
    }

    public void setVocMinutePrice(String vocMinutePrice) {
        this.vocMinutePrice = vocMinutePrice;
    }

    public void setVocPkgPrice(String vocPkgPrice) {
        this.vocPkgPrice = vocPkgPrice;
    }

    public void setVocStatus(int vocStatus) {
        this.vocStatus = vocStatus;
    }

    public void setWorkYear(String workYear) {
        this.workYear = workYear;
    }

    /**
     * Declares no serialVersionUID, so the JVM computes one from the class's structure, and
     * changing its members changes that ID.
     */
    public static class ConsultanceAddress implements Serializable{
        private String url;
        private String msg;
        /**
         * Defaults to 0 when the key is missing.
         */
        private int status;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Sub-object for a live room. Its status field is independent of the outer liveStatus, so the
     * two can disagree.
     */
    public static class LiveRoominfoModel implements Serializable {
        private static final long serialVersionUID = 2023025371343288795L;
        @SerializedName("id")
        @Expose
        private String id;

        @SerializedName("uid")
        @Expose
        private String uid;

        @SerializedName("live_id")
        @Expose
        private String liveId;

        @SerializedName("is_video")
        private int isVideo;

        @SerializedName("online_num")
        @Expose
        private int onlineNum;

        @SerializedName("status")
        @Expose
        private int status;

        @SerializedName("title")
        @Expose
        private String title;

        @SerializedName("im_group_id")
        @Expose
        private String imGroupId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getLiveId() {
            return liveId;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public int getOnlineNum() {
            return onlineNum;
        }

        public void setOnlineNum(int onlineNum) {
            this.onlineNum = onlineNum;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getIsVideo() {
            return isVideo;
        }

        public void setIsVideo(int isVideo) {
            this.isVideo = isVideo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImGroupId() {
            return imGroupId;
        }

        public void setImGroupId(String imGroupId) {
            this.imGroupId = imGroupId;
        }
    }

    /**
     * 销售信息
     */
    public static class SaleModel implements Serializable {
        /**
         * Fixed ID for the serialized form of the sales info.
         */
        private static final long serialVersionUID = -6213970386547364585L;
        /**
         * Bound to the key "service", although the Java name is serverName.
         */
        @SerializedName("service")
        @Expose
        private String serverName;

        @SerializedName("source")
        @Expose
        private String source;

        @SerializedName("teacher_name")
        @Expose
        private String teacherName;

        public String getServerName() {
            return serverName;
        }

        public void setServerName(String serverName) {
            this.serverName = serverName;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }
    }
}
