package com.lanvovo.dashi.dailyactivity.ad.model;

import java.io.Serializable;

/**
 * What the room's ad corner shows besides the ads: the teacher's rank badge and the red-packet
 * countdown of an annual event.
 */
public class OtherDataModel implements Serializable {

    private TeacherRankModel teacherRank;
    private RedPackageModel redPackage;

    public TeacherRankModel getTeacherRank() {
        return teacherRank;
    }

    public void setTeacherRank(TeacherRankModel teacherRank) {
        this.teacherRank = teacherRank;
    }

    public RedPackageModel getRedPackage() {
        return redPackage;
    }

    public void setRedPackage(RedPackageModel redPackage) {
        this.redPackage = redPackage;
    }

    /**
     * The teacher's rank badge; a tap runs action with actionContent.
     */
    public static class TeacherRankModel implements Serializable {

        private String cover;
        private String rank;
        private String action;
        private String actionContent;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getActionContent() {
            return actionContent;
        }

        public void setActionContent(String actionContent) {
            this.actionContent = actionContent;
        }
    }

    /**
     * The red packet of an annual event: its picture and the seconds until the rain starts.
     */
    public static class RedPackageModel implements Serializable {

        private String cover;
        private long endTime;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }
    }
}
