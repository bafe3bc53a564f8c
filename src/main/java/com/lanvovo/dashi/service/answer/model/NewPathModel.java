package com.lanvovo.dashi.service.answer.model;

import com.google.gson.annotations.SerializedName;
import com.talvavan.lingjidashi.base.lib.view.banner.model.ActionModel;

import java.io.Serializable;

/**
 * The new-user path: a task card with its image, button text and countdown; status 0 (to get),
 * 1 (got, to use tomorrow) or 2 (to use now); the teacher it leads to (a free consult room when
 * isEnterRoom is 1, else a call) or the protocol to open.
 */
public class NewPathModel implements Serializable {

    private int status;
    private int abvalue;
    @SerializedName("is_enter_room")
    private int isEnterRoom;
    @SerializedName("teacher")
    private TeacherBean teacherBean;
    @SerializedName("voc_call_desc")
    private String vocCallDesc;
    private ActionModel protocol;
    @SerializedName("end_duration")
    private long endDuration;
    private String image;
    private String button;
    @SerializedName("chat_pop_image")
    private String chatPopImage;

    public int getStatus() {
        return status;
    }

    public int getAbvalue() {
        return abvalue;
    }

    public int getIsEnterRoom() {
        return isEnterRoom;
    }

    public TeacherBean getTeacherBean() {
        return teacherBean;
    }

    public String getVocCallDesc() {
        return vocCallDesc;
    }

    public ActionModel getProtocol() {
        return protocol;
    }

    public long getEndDuration() {
        return endDuration;
    }

    public String getImage() {
        return image;
    }

    public String getButton() {
        return button;
    }

    public String getChatPopImage() {
        return chatPopImage;
    }

    public static class TeacherBean implements Serializable {
        private String uid;
        private String avatar;
        private String nickname;
        @SerializedName("job_title")
        private String jobTitle;

        public String getUid() {
            return uid;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getJobTitle() {
            return jobTitle;
        }
    }
}
