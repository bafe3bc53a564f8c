package com.lanvovo.dashi.live.room;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.lanvovo.dashi.live.room.ui.component.base.LiveRoomComponents;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The red-packet rain the room shows during the annual events: red packets fall over the room
 * for the given number of seconds, a tapped packet disappears. stopRedRain ends it early.
 */
public class RedRainPresenter {

    /** One new packet every DROP_INTERVAL milliseconds. */
    private static final long DROP_INTERVAL = 300L;
    private static final long FALL_DURATION = 2500L;

    private final LiveRoomComponents room;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private final List<ObjectAnimator> animators = new ArrayList<>();
    private FrameLayout rainLayer;

    private final Runnable dropTask = new Runnable() {
        @Override
        public void run() {
            dropPacket();
            handler.postDelayed(this, DROP_INTERVAL);
        }
    };

    private final Runnable stopTask = this::stopRedRain;

    public RedRainPresenter(LiveRoomComponents room) {
        this.room = room;
    }

    public boolean isRaining() {
        return rainLayer != null;
    }

    /**
     * Starts the rain for the given seconds; nothing happens for 0 or less, or while the room
     * has no view.
     */
    public void startRedRain(int seconds) {
        stopRedRain();
        View root = room.getRootView();
        if (seconds <= 0 || !(root instanceof ViewGroup)) {
            return;
        }
        rainLayer = new FrameLayout(root.getContext());
        ((ViewGroup) root).addView(rainLayer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        handler.post(dropTask);
        handler.postDelayed(stopTask, seconds * 1000L);
    }

    public void stopRedRain() {
        handler.removeCallbacks(dropTask);
        handler.removeCallbacks(stopTask);
        for (ObjectAnimator animator : new ArrayList<>(animators)) {
            animator.cancel();
        }
        animators.clear();
        if (rainLayer != null) {
            if (rainLayer.getParent() instanceof ViewGroup) {
                ((ViewGroup) rainLayer.getParent()).removeView(rainLayer);
            }
            rainLayer = null;
        }
    }

    private void dropPacket() {
        final FrameLayout layer = rainLayer;
        if (layer == null) {
            return;
        }
        float density = layer.getResources().getDisplayMetrics().density;
        int width = (int) (40 * density);
        int height = (int) (52 * density);
        final View packet = new View(layer.getContext());
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor("#E8392C"));
        drawable.setCornerRadius(6 * density);
        drawable.setStroke((int) (2 * density), Color.parseColor("#F9D36B"));
        packet.setBackground(drawable);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        int span = Math.max(layer.getWidth() - width, 1);
        params.leftMargin = random.nextInt(span);
        layer.addView(packet, params);
        packet.setOnClickListener(v -> layer.removeView(v));

        float end = Math.max(layer.getHeight(), layer.getResources().getDisplayMetrics().heightPixels);
        final ObjectAnimator animator = ObjectAnimator.ofFloat(packet, View.TRANSLATION_Y, -height, end);
        animator.setDuration(FALL_DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animators.remove(animator);
                layer.removeView(packet);
            }
        });
        animators.add(animator);
        animator.start();
    }
}
