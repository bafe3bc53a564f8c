package com.lanvovo.dashi.live.room.widget.danmu.reward;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvovo.dashi.live.room.widget.danmu.DanMuActionCallback;
import com.lanvovo.dashi.live.room.widget.danmu.Resettable;

/**
 * A road of the reward danmu: shows one reward at a time for its duration (3 s by default). The
 * same user's same gift replaces the one on show and starts its time again; a reward that has
 * been up for a second may be dismissed to make room for a bigger one.
 */
public class RewardDanMuRoadView extends FrameLayout implements Resettable {

    private static final long DEFAULT_DURATION = 3000L;
    private static final long MIN_SHOW_TIME = 1000L;
    private static final long DISMISS_LATER_DELAY = 500L;

    private RewardDanMuView danMuView;
    private RewardDanMuModel rewardDanMu;
    private DanMuActionCallback callback;
    private long shownAt;
    private final Runnable dismissRunnable = this::dismiss;

    public RewardDanMuRoadView(@NonNull Context context) {
        this(context, null);
    }

    public RewardDanMuRoadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RewardDanMuRoadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnDanMuActionCallback(DanMuActionCallback callback) {
        this.callback = callback;
    }

    public boolean isBusy() {
        return rewardDanMu != null;
    }

    public boolean hasReward() {
        return rewardDanMu != null;
    }

    public RewardDanMuModel getRewardDanMu() {
        return rewardDanMu;
    }

    public void play(RewardDanMuModel model) {
        if (danMuView == null) {
            danMuView = new RewardDanMuView(getContext());
            addView(danMuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.START));
        }
        rewardDanMu = model;
        shownAt = SystemClock.elapsedRealtime();
        danMuView.setVisibility(View.VISIBLE);
        danMuView.bind(model, false);
        float from = getWidth() > 0 ? -getWidth() : -getResources().getDisplayMetrics().widthPixels;
        danMuView.setTranslationX(from);
        danMuView.animate().translationX(0f).setDuration(300L).start();
        scheduleDismiss(model);
    }

    /**
     * The same user's same gift again: the count goes on and the time starts again.
     */
    public void replace(RewardDanMuModel model) {
        if (danMuView == null || rewardDanMu == null) {
            play(model);
            return;
        }
        rewardDanMu = model;
        shownAt = SystemClock.elapsedRealtime();
        danMuView.bind(model, true);
        scheduleDismiss(model);
    }

    public boolean canReplace() {
        return rewardDanMu == null || SystemClock.elapsedRealtime() - shownAt >= MIN_SHOW_TIME;
    }

    public void dismiss() {
        removeCallbacks(dismissRunnable);
        boolean wasShowing = rewardDanMu != null;
        rewardDanMu = null;
        if (danMuView != null) {
            danMuView.animate().cancel();
            danMuView.setVisibility(View.GONE);
        }
        if (wasShowing && callback != null) {
            callback.onAction();
        }
    }

    public void dismissLater() {
        removeCallbacks(dismissRunnable);
        postDelayed(dismissRunnable, DISMISS_LATER_DELAY);
    }

    private void scheduleDismiss(RewardDanMuModel model) {
        removeCallbacks(dismissRunnable);
        long duration = model.getDuration() > 0 ? model.getDuration() * 1000L : DEFAULT_DURATION;
        postDelayed(dismissRunnable, duration);
    }

    @Override
    public void reset() {
        removeCallbacks(dismissRunnable);
        rewardDanMu = null;
        if (danMuView != null) {
            danMuView.animate().cancel();
            danMuView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(dismissRunnable);
    }
}
