/*
 * Holds the course overview that getCourseSummary returns inside an HttpModel, with trial entries,
 * course entries, the teacher and the course package. Gson fills every field by reflection from
 * the JSON key named in @SerializedName, or from the field name where there is none, and the
 * getters and setters only read and write those fields. Absent keys leave objects and lists null
 * and ints 0. The int flags isFree, isPay and isAudition surface as booleans that are true only
 * for the exact value 1, and each class is Serializable with a fixed version id.
 */
package com.lanvovo.dashi.me.course.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 课程概述数据
 */
public class CourseDetailModel implements Serializable {
    /**
     * A fixed serialVersionUID keeps Java serialization compatible when the class changes;
     * altering it makes instances serialized under the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -2046406986512379947L;

    /**
     * Filled from the "audition" array; stays null, not empty, when the key is missing, so readers
     * must check for null.
     */
    @SerializedName("audition")
    private List<CommonBean> auditionBeanList;
    /**
     * Filled from the "course" array with the same CommonBean shape as the audition list, so one
     * item layout serves both lists.
     */
    @SerializedName("course")
    private List<CommonBean> courseBeanList;
    /**
     * Single nested "teacher" object, null when the response omits it.
     */
    @SerializedName("teacher")
    private TeacherBean teacherBean;
    /**
     * Single nested "special" object carrying pricing and purchase flags; null when absent.
     */
    @SerializedName("special")
    private SpecialBean specialBean;

    /**
     * Returns the stored list itself rather than a copy, so changes made through it alter this
     * model.
     */
    public List<CommonBean> getAuditionBeanList() {
        return auditionBeanList;
    }

    public List<CommonBean> getCourseBeanList() {
        return courseBeanList;
    }

    public TeacherBean getTeacherBean() {
        return teacherBean;
    }

    public SpecialBean getSpecialBean() {
        return specialBean;
    }

    /**
     * Replaces the list reference; any list given here is kept, and null is accepted.
     */
    public void setAuditionBeanList(List<CommonBean> auditionBeanList) {
        this.auditionBeanList = auditionBeanList;
    }

    public void setCourseBeanList(List<CommonBean> courseBeanList) {
        this.courseBeanList = courseBeanList;
    }

    public void setSpecialBean(SpecialBean specialBean) {
        this.specialBean = specialBean;
    }

    public void setTeacherBean(TeacherBean teacherBean) {
        this.teacherBean = teacherBean;
    }

    /**
     * Teacher profile nested in the overview; text and money values are Strings and counters and
     * flags are ints, so a missing counter reads as 0, not null.
     */
    public static class TeacherBean implements Serializable {
        private static final long serialVersionUID = 8784229919709762039L;
        @SerializedName("academic_sector")
        private String academicSector;
        private int answers;
        /**
         * Kept as the raw String from JSON, so no numeric rounding happens here and any arithmetic
         * needs the caller to parse it.
         */
        @SerializedName("ask_order_original_money")
        private String askOrderOriginalMoney;
        private String attribute;
        private String avatar;
        @SerializedName("background_image")
        private String backgroundImage;
        private String credentials;
        @SerializedName("evaluate_total")
        private int evaluateTotal;
        private int follows;
        /**
         * The teacher id is a String, unlike the int id in SpecialBean and CommonBean, so
         * comparisons across these types need a conversion.
         */
        private String id;
        private String introduce;
        /**
         * Kept as a raw int with no boolean accessor, so callers decide themselves which values
         * mean "following".
         */
        @SerializedName("is_follow")
        private int isFollow;
        @SerializedName("job_title")
        private String jobTitle;
        private int level;
        @SerializedName("mingshu_money")
        private String mingshuMoney;
        private String nickname;
        private int online;
        private int priority;
        /**
         * The JSON key is spelled "priority_puase" and the field mirrors it; the annotation string
         * must match the server key exactly or the field stays 0.
         */
        @SerializedName("priority_puase")
        private int priorityPuase;
        @SerializedName("rank_avatar")
        private String rankAvatar;
        private int sex;
        private int status;
        @SerializedName("switch_setup")
        private int switchSetup;
        private String tags;
        @SerializedName("video_url")
        private String videoUrl;
        private int year;

        public String getAcademicSector() {
            return academicSector;
        }

        public int getAnswers() {
            return answers;
        }

        public String getAskOrderOriginalMoney() {
            return askOrderOriginalMoney;
        }

        public String getAttribute() {
            return attribute;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getBackgroundImage() {
            return backgroundImage;
        }

        public String getCredentials() {
            return credentials;
        }

        public int getEvaluateTotal() {
            return evaluateTotal;
        }

        public int getFollows() {
            return follows;
        }

        public String getId() {
            return id;
        }

        public String getIntroduce() {
            return introduce;
        }

        /**
         * Returns the raw flag value; unlike SpecialBean.isFree, no comparison to 1 is made here.
         */
        public int getIsFollow() {
            return isFollow;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public int getLevel() {
            return level;
        }

        public String getMingshuMoney() {
            return mingshuMoney;
        }

        public String getNickname() {
            return nickname;
        }

        public int getOnline() {
            return online;
        }

        public int getPriority() {
            return priority;
        }

        public int getPriorityPuase() {
            return priorityPuase;
        }

        public String getRankAvatar() {
            return rankAvatar;
        }

        public int getSex() {
            return sex;
        }

        public int getStatus() {
            return status;
        }

        public int getSwitchSetup() {
            return switchSetup;
        }

        public String getTags() {
            return tags;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public int getYear() {
            return year;
        }

        public void setAcademicSector(String academicSector) {
            this.academicSector = academicSector;
        }

        public void setAnswers(int answers) {
            this.answers = answers;
        }

        public void setAskOrderOriginalMoney(String askOrderOriginalMoney) {
            this.askOrderOriginalMoney = askOrderOriginalMoney;
        }

        public void setAttribute(String attribute) {
            this.attribute = attribute;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBackgroundImage(String backgroundImage) {
            this.backgroundImage = backgroundImage;
        }

        public void setCredentials(String credentials) {
            this.credentials = credentials;
        }

        public void setEvaluateTotal(int evaluateTotal) {
            this.evaluateTotal = evaluateTotal;
        }

        public void setFollows(int follows) {
            this.follows = follows;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public void setJobTitle(String jobTitle) {
            this.jobTitle = jobTitle;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setMingshuMoney(String mingshuMoney) {
            this.mingshuMoney = mingshuMoney;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOnline(int online) {
            this.online = online;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public void setPriorityPuase(int priorityPuase) {
            this.priorityPuase = priorityPuase;
        }

        public void setRankAvatar(String rankAvatar) {
            this.rankAvatar = rankAvatar;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSwitchSetup(int switchSetup) {
            this.switchSetup = switchSetup;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public void setYear(int year) {
            this.year = year;
        }
    }

    /**
     * Package data for the course, including title, prices as Strings, and purchase state that the
     * isFree and isPay accessors expose.
     */
    public static class SpecialBean implements Serializable {
        private static final long serialVersionUID = 6783337291042053712L;
        @SerializedName("ask_order_coupon")
        private String askOrderCoupon;
        private String content;
        private String desc;
        @SerializedName("discount_tag")
        private String discountTag;
        /**
         * Price values stay Strings like the other money fields, so formatting from the server is
         * preserved as sent.
         */
        @SerializedName("final_price")
        private String finalPrice;
        private int id;
        private int identify;
        private String image;
        /**
         * Raw int flag; only isFree() interprets it, treating 1 as free.
         */
        @SerializedName("is_free")
        private int isFree;
        /**
         * Raw int flag read through isPay(), which reports true only for 1.
         */
        @SerializedName("is_pay")
        private int isPay;
        private String percentage;
        private String price;
        @SerializedName("purchase_count")
        private int purchaseCount;
        @SerializedName("resource_count")
        private int resourceCount;
        @SerializedName("share_commission")
        private String shareCommission;
        @SerializedName("share_host")
        private String shareHost;
        @SerializedName("share_is_show")
        private String shareIsShow;
        /**
         * The teacher reference is a String, matching TeacherBean's String id rather than this
         * class's int id.
         */
        @SerializedName("teacher_id")
        private String teacherId;
        private String title;
        private int validperiod;

        public String getAskOrderCoupon() {
            return askOrderCoupon;
        }

        public String getContent() {
            return content;
        }

        public String getDesc() {
            return desc;
        }

        public String getDiscountTag() {
            return discountTag;
        }

        public String getFinalPrice() {
            return finalPrice;
        }

        public int getId() {
            return id;
        }

        public int getIdentify() {
            return identify;
        }

        public String getImage() {
            return image;
        }

        public String getPercentage() {
            return percentage;
        }

        public String getPrice() {
            return price;
        }

        public int getPurchaseCount() {
            return purchaseCount;
        }

        public int getResourceCount() {
            return resourceCount;
        }

        public String getShareCommission() {
            return shareCommission;
        }

        public String getShareHost() {
            return shareHost;
        }

        public String getShareIsShow() {
            return shareIsShow;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public String getTitle() {
            return title;
        }

        public int getValidperiod() {
            return validperiod;
        }

        /**
         * Compares the raw flag to 1: a value of 1 gives true, while 0, 2 or a missing key, which
         * leaves 0, give false.
         */
        public boolean isFree() {
            return isFree == 1;
        }

        /**
         * Same rule as isFree: only a raw value of exactly 1 counts as paid.
         */
        public boolean isPay() {
            return isPay == 1;
        }

        public void setAskOrderCoupon(String askOrderCoupon) {
            this.askOrderCoupon = askOrderCoupon;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setDiscountTag(String discountTag) {
            this.discountTag = discountTag;
        }

        public void setFinalPrice(String finalPrice) {
            this.finalPrice = finalPrice;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIdentify(int identify) {
            this.identify = identify;
        }

        public void setImage(String image) {
            this.image = image;
        }

        /**
         * Takes the raw int rather than a boolean, so setIsFree(1) is what makes isFree() return
         * true; Gson itself writes the field directly and does not call this setter.
         */
        public void setIsFree(int isFree) {
            this.isFree = isFree;
        }

        /**
         * setIsPay(1) makes isPay() true; any other value makes it false.
         */
        public void setIsPay(int isPay) {
            this.isPay = isPay;
        }

        public void setPercentage(String percentage) {
            this.percentage = percentage;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPurchaseCount(int purchaseCount) {
            this.purchaseCount = purchaseCount;
        }

        public void setResourceCount(int resourceCount) {
            this.resourceCount = resourceCount;
        }

        public void setShareCommission(String shareCommission) {
            this.shareCommission = shareCommission;
        }

        public void setShareHost(String shareHost) {
            this.shareHost = shareHost;
        }

        public void setShareIsShow(String shareIsShow) {
            this.shareIsShow = shareIsShow;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setValidperiod(int validperiod) {
            this.validperiod = validperiod;
        }
    }

    /**
     * Item shape shared by the audition and course lists; each entry carries its own isAudition
     * flag, so the flag and the list an entry came from are separate facts.
     */
    public static class CommonBean implements Serializable{
        private static final long serialVersionUID = 3834652249840948303L;

        /**
         * Duration is kept as a String as the server sends it; no unit conversion is done here.
         */
        @SerializedName("course_length")
        private String courseLength;
        private int id;
        private String image;
        /**
         * Raw int behind isAudition(); a missing key leaves 0, which reads as false.
         */
        @SerializedName("is_audition")
        private int isAudition;
        /**
         * Kept as a raw int with no boolean accessor, so any mapping of its values is up to
         * callers.
         */
        @SerializedName("learn_status")
        private int learnStatus;
        private String title;
        private int type;
        @SerializedName("view_count")
        private int viewCount;

        public String getCourseLength() {
            return courseLength;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public int getLearnStatus() {
            return learnStatus;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public int getViewCount() {
            return viewCount;
        }

        /**
         * Returns true only when the raw value is 1, so an entry with 1 reads true and one with 0
         * or 2 reads false.
         */
        public boolean isAudition() {
            return isAudition == 1;
        }

        public void setCourseLength(String courseLength) {
            this.courseLength = courseLength;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        /**
         * Writes the raw int that isAudition() compares to 1; passing 1 marks the entry as a trial
         * item.
         */
        public void setIsAudition(int isAudition) {
            this.isAudition = isAudition;
        }

        public void setLearnStatus(int learnStatus) {
            this.learnStatus = learnStatus;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Stores the count as given; no check stops negative values.
         */
        public void setViewCount(int viewCount) {
            this.viewCount = viewCount;
        }
    }
}
