/*
 * Scales and shifts each banner page by its distance from the pager's centre, so the centred page
 * is full size and its neighbours shrink.
 */
package com.lanvovo.dashi.answer.main;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import com.youth.banner.transformer.ABaseTransformer;

/**
 * 自定义BannerScalePagerTransformer
 */
public class BannerScalePagerTransformer extends ABaseTransformer {
    /**
     * 控制View的偏移和移动的轴
     */
    private float offsetScale;
    /**
     * 控制View的偏移和移动的轴
     */
    private int translationFactor;
    private ViewPager viewPager;

    public BannerScalePagerTransformer(float offsetScale, int translationFactor) {
        this.offsetScale = offsetScale;
        this.translationFactor = translationFactor;
    }

    @Override
    protected void onPreTransform(View page, float position) {

    }

    @Override
    protected void onTransform(View page, float position) {
        if (viewPager == null) {
            // The parent is cached on the first call, so the page must sit directly inside a
            // ViewPager.
            viewPager = (ViewPager) page.getParent();
        }
        // Page-centre offset from the viewport centre in pager widths, times offsetScale; the /2
        // steps divide ints first. Example: offsetScale 1, width 1000, page centre 500px right of
        // centre gives 0.5.
        float currentPosition = (page.getLeft() - viewPager.getScrollX() + page.getMeasuredWidth() / 2 - viewPager.getMeasuredWidth() / 2) * offsetScale / viewPager.getMeasuredWidth();
        float absPositionOffset = 1 - Math.abs(currentPosition);
        // Pages one unit or more away keep their last scale and translation.
        if (absPositionOffset > 0) {
            page.setScaleX(absPositionOffset);
            page.setScaleY(absPositionOffset);
            // With a positive factor, this moves the page opposite its offset, pulling shrunken
            // neighbours toward the centre.
            page.setTranslationX(-translationFactor * currentPosition);
        }
    }
}
