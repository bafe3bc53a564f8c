package com.lanvovo.dashi.livestream.model;

/**
 * An image sent in the room: a thumbnail and the large picture. A local path fills both until uploaded.
 */
public class IMImageModel extends IIMBaseModel {

    private ImageInfo thumb;
    private ImageInfo large;

    public ImageInfo getThumb() {
        return thumb;
    }

    public void setThumb(ImageInfo thumb) {
        this.thumb = thumb;
    }

    public ImageInfo getLarge() {
        return large;
    }

    public void setLarge(ImageInfo large) {
        this.large = large;
    }

    public IMImageModel() {
    }

    public IMImageModel(String path) {
        this.thumb = new ImageInfo(path);
        this.large = new ImageInfo(path);
    }

    public static class ImageInfo implements java.io.Serializable {

        private String url;
        private int width;
        private int height;

        public ImageInfo() {
        }

        public ImageInfo(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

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

}
