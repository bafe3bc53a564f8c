package com.talvavan.lingjidashi.base.lib.view.tab;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talvavan.lingjidashi.base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner: pages built by a ViewCreator in a ViewPager, with a row of dots (id circleIndicator)
 * under them; it can turn the pages by itself and start over after the last one.
 */
public class LingjiBanner extends FrameLayout {
    private static final long DELAY_MILLIS = 3000L;

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final List<Object> pages = new ArrayList<>();
    private ViewCreator<Object> creator;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private boolean autoPlay = true;
    private boolean loop = true;
    private int bannerStyle;
    private long delayMillis = DELAY_MILLIS;
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            int count = pages.size();
            if (count > 1 && autoPlay) {
                int next = viewPager.getCurrentItem() + 1;
                if (next >= count) {
                    if (!loop) {
                        return;
                    }
                    next = 0;
                }
                viewPager.setCurrentItem(next, next != 0);
                postDelayed(this, delayMillis);
            }
        }
    };

    public LingjiBanner(Context context) {
        this(context, null);
    }

    public LingjiBanner(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setId(R.id.circleIndicator);
        indicator.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        lp.bottomMargin = (int) (12 * getResources().getDisplayMetrics().density);
        addView(indicator, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position);
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /** Kept for the callers; the dots are shown whatever the style. */
    public LingjiBanner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public LingjiBanner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public LingjiBanner setLoop(boolean loop) {
        this.loop = loop;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    @SuppressWarnings("unchecked")
    public <T> LingjiBanner setPages(List<T> data, ViewCreator<T> creator) {
        pages.clear();
        if (data != null) {
            pages.addAll(data);
        }
        this.creator = (ViewCreator<Object>) creator;
        viewPager.setAdapter(new BannerAdapter());
        buildDots();
        return this;
    }

    /** Starts turning the pages when auto play is on. */
    public LingjiBanner start() {
        removeCallbacks(turnPage);
        if (autoPlay) {
            postDelayed(turnPage, delayMillis);
        }
        return this;
    }

    /** Stops turning the pages. */
    public void releaseBanner() {
        removeCallbacks(turnPage);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    protected void onDetachedFromWindow() {
        releaseBanner();
        super.onDetachedFromWindow();
    }

    private void buildDots() {
        indicator.removeAllViews();
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pages.size(); i++) {
            View dot = new View(getContext());
            GradientDrawable bg = new GradientDrawable();
            bg.setShape(GradientDrawable.OVAL);
            dot.setBackground(bg);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = size / 2;
            lp.rightMargin = size / 2;
            indicator.addView(dot, lp);
        }
        indicator.setVisibility(pages.size() > 1 ? VISIBLE : GONE);
        showDot(viewPager.getCurrentItem());
    }

    private void showDot(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ((GradientDrawable) indicator.getChildAt(i).getBackground()).setColor(i == position ? 0xFFFFFFFF : 0x66FFFFFF);
        }
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = creator.createView(container.getContext(), position, pages.get(position));
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /** Time each page stays before the next when auto play is on. */
    public LingjiBanner setDelayTime(int delayMillis) {
        this.delayMillis = delayMillis > 0 ? delayMillis : DELAY_MILLIS;
        return this;
    }
}
