package com.lanvovo.dashi.live.room.widget.danmu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedList;

/**
 * A danmu road: shows its items one at a time. Each item slides in from the right edge, stays for
 * a while and is removed; then the road tells its callback that it is free. next() moves on at
 * once, even while an item is showing.
 */
public class BaseDanMuRoadView<T> extends FrameLayout implements Resettable {

    protected static final long SLIDE_DURATION = 400L;
    protected static final long STAY_DURATION = 3000L;

    private final LinkedList<T> items = new LinkedList<>();
    private DanMuAdapter<T> adapter;
    private DanMuActionCallback callback;
    private View currentView;
    private ObjectAnimator animator;
    private final Runnable finishCurrent = this::finishCurrent;
    private boolean busy;

    public BaseDanMuRoadView(@NonNull Context context) {
        this(context, null);
    }

    public BaseDanMuRoadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseDanMuRoadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(DanMuAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public void setOnDanMuActionCallback(DanMuActionCallback callback) {
        this.callback = callback;
    }

    public void addItem(T item) {
        if (item != null) {
            items.addLast(item);
        }
    }

    public boolean isBusy() {
        return busy;
    }

    /**
     * Ends the item on show (if any) and shows the next added one; with none left the road is free.
     */
    public void next() {
        if (currentView != null) {
            clearCurrent();
        }
        T item = items.pollFirst();
        if (item == null || adapter == null) {
            boolean wasBusy = busy;
            busy = false;
            if (wasBusy && callback != null) {
                callback.onAction();
            }
            return;
        }
        busy = true;
        showItem(item);
    }

    protected void showItem(T item) {
        View view = adapter.onCreateView(this);
        adapter.onBindView(view, item);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.START));
        currentView = view;
        float from = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, from, 0f);
        animator.setDuration(SLIDE_DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                postDelayed(finishCurrent, getStayDuration(item));
            }
        });
        animator.start();
    }

    /**
     * How long an item stays on the road once it has slid in.
     */
    protected long getStayDuration(T item) {
        return STAY_DURATION;
    }

    private void finishCurrent() {
        clearCurrent();
        next();
    }

    private void clearCurrent() {
        removeCallbacks(finishCurrent);
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        if (currentView != null) {
            removeView(currentView);
            currentView = null;
        }
    }

    @Override
    public void reset() {
        clearCurrent();
        items.clear();
        busy = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clearCurrent();
    }
}
