package com.talvavan.lingjidashi.base.lib.view.banner.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The banners the server gives for a place in the app.
 */
public class BannerModel implements Serializable {
    private List<Banner> list;

    public List<Banner> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<Banner> list) {
        this.list = list;
    }

    /** One banner: its picture and what a tap on it does. */
    public static class Banner extends ActionModel {
        private String id;
        private String name;
        private String title;
        private String cover;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }
}
