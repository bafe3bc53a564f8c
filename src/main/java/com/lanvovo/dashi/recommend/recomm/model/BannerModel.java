package com.lanvovo.dashi.recommend.recomm.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Header of the recommend list: the advert banners and the fixed tool entries. type is set
 * locally to tell the banner row (0) from the tool row (1).
 */
public class BannerModel implements Serializable, Cloneable {
    private List<Banner> banner;
    private List<Fixation> fixation;
    private transient int type;

    public List<Banner> getBanner() {
        return banner;
    }

    public List<Fixation> getFixation() {
        return fixation;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public static class Banner implements Serializable {
        private String cover;
        private String action;
        @SerializedName("action_content")
        private JsonElement actionContent;

        public String getCover() {
            return cover;
        }

        public String getAction() {
            return action;
        }

        public Object getActionContent() {
            return actionContent == null ? "" : actionContent;
        }
    }

    public static class Fixation implements Serializable {
        private String icon;
        private String name;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }
    }
}
