package com.lanvovo.dashi.pay.internal.ingot.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The recharge configuration: coins per yuan, the first-order return, the review / visitor
 * switches and the background images of the home and "mine" pages.
 */
public class IngotRate implements Serializable {

    @SerializedName("coin_fxrate")
    private double coinFxrate;

    @SerializedName("first_order_return")
    private String firstOrderReturn;

    @SerializedName("channel_version_verify")
    private boolean channelVersionVerify;

    @SerializedName("visitor_mode")
    private boolean visitorMode;

    /**
     * The home tab selected at start.
     */
    @SerializedName("index_tab_selected")
    private int indexTabSelected;

    @SerializedName("background_image")
    public BackgroundImage backgroundImage = new BackgroundImage();

    public double getCoinFxrate() {
        return coinFxrate;
    }

    public String getFirstOrderReturn() {
        return firstOrderReturn;
    }

    public boolean isChannelVersionVerify() {
        return channelVersionVerify;
    }

    public boolean isVisitorMode() {
        return visitorMode;
    }

    public int getIndexTabSelected() {
        return indexTabSelected;
    }

    public BackgroundImage getBackgroundImage() {
        return backgroundImage;
    }

    public static class BackgroundImage implements Serializable {
        @SerializedName("top")
        private String top;
        @SerializedName("top2")
        private String top2;
        @SerializedName("middle")
        private String middle;
        @SerializedName("bottom")
        private String bottom;
        @SerializedName("my_page")
        private String myPage;
        @SerializedName("color")
        private String color;
        /**
         * The main colour of the images, for the pages' own colour.
         */
        @SerializedName("dominant_hue")
        private String dominantHue;

        public String getTop() {
            return top;
        }

        public String getTop2() {
            return top2;
        }

        public String getMiddle() {
            return middle;
        }

        public String getBottom() {
            return bottom;
        }

        public String getMyPage() {
            return myPage;
        }

        public String getColor() {
            return color;
        }

        public String getDominantHue() {
            return dominantHue;
        }
    }
}
