/*
 * Serializable model for one guide page, holding a drawable resource id and a flag that marks the
 * final page.
 */
package com.lanvovo.dashi.home_app.guide;

import java.io.Serializable;

public class GuideModel implements Serializable {

    private static final long serialVersionUID = -6767443093126022356L;

    /**
     * 引导图图片 Id
     */
    private int guideImgResId;

    /**
     * 是否是最后一个页面
     */
    private boolean isLast;

    /**
     * Leaves isLast at its default of false, so only pages built with the two-argument constructor
     * can be marked last.
     */
    public GuideModel(int guideImgResId) {
        this.guideImgResId = guideImgResId;
    }

    public GuideModel(int guideImgResId, boolean isLast) {
        this.guideImgResId = guideImgResId;
        this.isLast = isLast;
    }

    public int getGuideImgResId() {
        return guideImgResId;
    }

    public boolean isLast() {
        return isLast;
    }

    /**
     * Setters return this so calls can be chained.
     */
    public GuideModel setGuideImgResId(int guideImgResId) {
        this.guideImgResId = guideImgResId;
        return this;
    }

    public GuideModel setLast(boolean isLast) {
        this.isLast = isLast;
        return this;
    }
}
