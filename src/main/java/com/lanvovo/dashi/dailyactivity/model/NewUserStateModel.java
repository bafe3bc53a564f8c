package com.lanvovo.dashi.dailyactivity.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The user's new-user state: whether the user is new (then the gifts waiting are listed), and
 * whether the live gift is still to be offered.
 */
public class NewUserStateModel implements Serializable {

    @SerializedName("is_new")
    private boolean isNew;
    @SerializedName("show_live_gift")
    private boolean showLiveGift;
    private List<GiftModel> list;

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public boolean shouldShowLiveGift() {
        return showLiveGift;
    }

    public void setShowLiveGift(boolean showLiveGift) {
        this.showLiveGift = showLiveGift;
    }

    public List<GiftModel> getList() {
        return list;
    }

    public void setList(List<GiftModel> list) {
        this.list = list;
    }

    /**
     * A gift of the new user: its name and picture.
     */
    public static class GiftModel implements Serializable {
        private String title;
        private String image;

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
    }
}
