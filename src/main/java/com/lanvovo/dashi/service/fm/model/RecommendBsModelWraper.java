package com.lanvovo.dashi.service.fm.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * 推荐流中的广播节目条：一组节目（背景图、名称、播放数，及打开节目列表用的类型与专辑 id）
 */
public class RecommendBsModelWraper implements Serializable {
    @SerializedName("recommend_bs_model")
    private List<RecommendBsModel> recommendBsModel;

    public List<RecommendBsModel> getRecommendBsModel() {
        return recommendBsModel;
    }

    public void setRecommendBsModel(List<RecommendBsModel> recommendBsModel) {
        this.recommendBsModel = recommendBsModel;
    }

    public static class RecommendBsModel implements Serializable {
        private String id;
        private String type;
        private String name;
        @SerializedName("background_image")
        private String backgroundImage;
        @SerializedName("play_total")
        private long playTotal;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBackgroundImage() {
            return backgroundImage;
        }

        public void setBackgroundImage(String backgroundImage) {
            this.backgroundImage = backgroundImage;
        }

        public long getPlayTotal() {
            return playTotal;
        }

        public void setPlayTotal(long playTotal) {
            this.playTotal = playTotal;
        }
    }
}
