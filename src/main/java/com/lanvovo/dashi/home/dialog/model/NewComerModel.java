package com.lanvovo.dashi.home.dialog.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.talvavan.lingjidashi.base.lib.view.banner.model.ActionModel;

import java.io.Serializable;
import java.util.List;

/**
 * The new-comer gift bag (HomeApi.getNewComer / requestNewComer): one entry a day in dataList
 * (index 0 the first day, 1 the second), the day the user is on, the cover and the teacher whose
 * gift it is.
 */
public class NewComerModel implements Serializable {

    @SerializedName("data_list")
    private List<NewComerInfoModel> dataList;
    @SerializedName("teacher_uid")
    private String teacherUid;
    private String cover;
    @SerializedName("cover_list")
    private String coverList;
    private int days;
    private int type;
    @SerializedName("is_today_receive")
    private boolean isTodayReceive;
    @SerializedName("is_activity2")
    private boolean isActivity2;
    private String url;

    public List<NewComerInfoModel> getDataList() {
        return dataList;
    }

    public void setDataList(List<NewComerInfoModel> dataList) {
        this.dataList = dataList;
    }

    public String getTeacherUid() {
        return teacherUid;
    }

    public void setTeacherUid(String teacherUid) {
        this.teacherUid = teacherUid;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCoverList() {
        return coverList;
    }

    public void setCoverList(String coverList) {
        this.coverList = coverList;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isTodayReceive() {
        return isTodayReceive;
    }

    public void setTodayReceive(boolean todayReceive) {
        isTodayReceive = todayReceive;
    }

    public boolean isActivity2() {
        return isActivity2;
    }

    public void setActivity2(boolean activity2) {
        isActivity2 = activity2;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * One day's gift: whether it needs authorising, whether it was received, its type and the
     * action it opens (protocol).
     */
    public static class NewComerInfoModel implements Serializable {
        private String id;
        private String title;
        private String image;
        private int type;
        @SerializedName("is_auth")
        private boolean isAuth;
        @SerializedName("is_receive")
        private boolean isReceive;
        private Protocol protocol;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isAuth() {
            return isAuth;
        }

        public void setAuth(boolean auth) {
            isAuth = auth;
        }

        public boolean isIsReceive() {
            return isReceive;
        }

        public void setIsReceive(boolean isReceive) {
            this.isReceive = isReceive;
        }

        public Protocol getProtocol() {
            return protocol;
        }

        public void setProtocol(Protocol protocol) {
            this.protocol = protocol;
        }
    }

    /**
     * The action of a gift (HomeService.msgHandle(action, actionContent)); its content is the
     * JSON the action carries.
     */
    public static class Protocol extends ActionModel {

        @Override
        public JsonElement getActionContent() {
            Object content = super.getActionContent();
            return content instanceof JsonElement ? (JsonElement) content : null;
        }
    }
}
