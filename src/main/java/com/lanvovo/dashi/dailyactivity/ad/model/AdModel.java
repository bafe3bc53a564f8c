package com.lanvovo.dashi.dailyactivity.ad.model;

import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;

import java.io.Serializable;
import java.util.List;

/**
 * An advert the server answers for a screen. A screen's set of banners comes as one AdModel whose
 * list holds the banners, with the size (dp) each is shown at.
 */
public class AdModel implements Serializable {

    private String id;
    private String image;
    private String action;
    private String actionContent;
    private SizeModel size;
    private List<BannerModel.Banner> list;

    public SizeModel getSize() {
        return size;
    }

    public void setSize(SizeModel size) {
        this.size = size;
    }

    public List<BannerModel.Banner> getList() {
        return list;
    }

    public void setList(List<BannerModel.Banner> list) {
        this.list = list;
    }

    /**
     * The size (dp) an advert's pictures are shown at.
     */
    public static class SizeModel implements Serializable {
        private int width;
        private int height;

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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
