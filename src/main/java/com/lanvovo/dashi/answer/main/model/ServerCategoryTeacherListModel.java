package com.lanvovo.dashi.answer.main.model;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;
import java.io.Serializable;
import java.util.List;

/**
 * One page of teachers (home page list or one service category).
 */
public class ServerCategoryTeacherListModel implements Serializable {
    @SerializedName("list")
    private List<ListModel> list;
    @SerializedName("pager")
    private Pager pager;

    public List<ListModel> getList() {
        return list;
    }

    public void setList(List<ListModel> list) {
        this.list = list;
    }

    public Pager getPager() {
        return pager;
    }

    public void setPager(Pager pager) {
        this.pager = pager;
    }

    public static class ListModel implements Serializable {
        @SerializedName("teacher")
        private User teacher;
        @SerializedName("avatar")
        private String avatar;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("job_title")
        private String jobTitle;
        @SerializedName("location")
        private String location;
        @SerializedName("answers")
        private int answers;
        @SerializedName("tags")
        private List<String> tags;
        @SerializedName("is_online")
        private boolean online;
        @SerializedName("is_busy")
        private boolean busy;
        @SerializedName("service")
        private List<String> service;
        @SerializedName("ask_money")
        private String askMoney;

        public User getTeacher() {
            return teacher;
        }

        public void setTeacher(User teacher) {
            this.teacher = teacher;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public void setJobTitle(String jobTitle) {
            this.jobTitle = jobTitle;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public int getAnswers() {
            return answers;
        }

        public void setAnswers(int answers) {
            this.answers = answers;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public boolean isOnline() {
            return online;
        }

        public void setOnline(boolean online) {
            this.online = online;
        }

        public boolean isBusy() {
            return busy;
        }

        public void setBusy(boolean busy) {
            this.busy = busy;
        }

        public List<String> getService() {
            return service;
        }

        public void setService(List<String> service) {
            this.service = service;
        }

        public String getAskMoney() {
            return askMoney;
        }

        public void setAskMoney(String askMoney) {
            this.askMoney = askMoney;
        }

    }

}
