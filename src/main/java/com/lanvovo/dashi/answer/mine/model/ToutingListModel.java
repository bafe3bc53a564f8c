package com.lanvovo.dashi.answer.mine.model;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;
import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's touting (paid listening to an answer) records.
 */
public class ToutingListModel implements Serializable {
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
        @SerializedName("ask")
        private AskModel ask;
        @SerializedName("teacher")
        private User teacher;
        @SerializedName("image_info")
        private List<ImageInfoModel> imageInfo;

        public AskModel getAsk() {
            return ask;
        }

        public void setAsk(AskModel ask) {
            this.ask = ask;
        }

        public User getTeacher() {
            return teacher;
        }

        public void setTeacher(User teacher) {
            this.teacher = teacher;
        }

        public List<ImageInfoModel> getImageInfo() {
            return imageInfo;
        }

        public void setImageInfo(List<ImageInfoModel> imageInfo) {
            this.imageInfo = imageInfo;
        }

    }

}
