/*
 * Holds the settings for the protruding button's icon: which image to show, whether and how to
 * draw a border, and whether it spins. Values are set on ConfigBuilder and copied once in the
 * constructor. After that they are exposed only through getters, so a built config does not
 * change. Builder fields that are never set keep Java defaults of 0, null and false, which mean no
 * resource image, no URL, no border and no rotation.
 */
package com.lanvovo.dashi.home_app.main.widget;

/**
 * 中间突出按钮的配置项
 */
public class ProtrudeButtonConfig {

    /**
     * 图标resource，不为0时优先显示该图标
     */
    private int imageResId;

    /**
     * 图标网络图，imageResId 为0时显示该图标
     */
    private String imageUrl;

    /**
     * 边框线宽
     */
    private int borderWidth;

    /**
     * 边框颜色
     */
    private int borderColor;

    /**
     * 是否有边框
     */
    private boolean hasBorder;

    /**
     * 图标是否无限循环旋转
     */
    private boolean rotating;


    /**
     * Public, so a config can also be made from a builder passed in directly; every field is
     * copied, so later changes to that builder do not affect this instance.
     */
    public ProtrudeButtonConfig(ConfigBuilder builder) {
        this.imageResId = builder.imageResId;
        this.imageUrl = builder.imageUrl;
        this.hasBorder = builder.hasBorder;
        this.rotating = builder.rotating;
        this.borderColor = builder.borderColor;
        this.borderWidth = builder.borderWidth;
    }

    public static class ConfigBuilder {
        private int imageResId;
        private String imageUrl;
        private int borderWidth;
        /**
         * ProtrudeButton reads this as a color resource id, not as an ARGB value.
         */
        private int borderColor;
        private boolean hasBorder;
        private boolean rotating;

        public ConfigBuilder() {
        }

        public ConfigBuilder setImageResId(int imageResId) {
            this.imageResId = imageResId;
            return this;
        }

        public ConfigBuilder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public ConfigBuilder setBorderWidth(int borderWidth) {
            this.borderWidth = borderWidth;
            return this;
        }

        public ConfigBuilder setBorderColor(int borderColor) {
            this.borderColor = borderColor;
            return this;
        }

        public ConfigBuilder setHasBorder(boolean hasBorder) {
            this.hasBorder = hasBorder;
            return this;
        }

        public ConfigBuilder setRotating(boolean rotating) {
            this.rotating = rotating;
            return this;
        }

        /**
         * Each call returns a new config, so one builder can produce several independent
         * snapshots.
         */
        public ProtrudeButtonConfig build() {
            return new ProtrudeButtonConfig(this);
        }
    }

    /**
     * Starting point for chained setters, for example
     * builder().setImageResId(id).setRotating(true).build().
     */
    public static ConfigBuilder builder(){
        return new ConfigBuilder();
    }


    public boolean isHasBorder() {
        return hasBorder;
    }

    public boolean isRotating() {
        return rotating;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getImageResId() {
        return imageResId;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public int getBorderColor() {
        return borderColor;
    }
}
