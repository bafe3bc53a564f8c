package com.lanvovo.dashi.live.room.widget.praiselayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lanvovo.dashi.live.R;

import org.limlee.hipraiseanimationlib.HiPraiseWithCallback;

import java.util.Random;

/**
 * Hearts that float up from the bottom of the room while the animation runs; PraiseLayoutLifecycleObserver
 * starts it on resume and stops it on stop.
 */
public class PraiseLayout extends FrameLayout {

    private static final int[] HEARTS = {
            R.drawable.live_room_heart_1, R.drawable.live_room_heart_2, R.drawable.live_room_heart_3
    };
    private static final long INTERVAL = 600L;
    private static final long FLOAT_DURATION = 2500L;

    private final Random random = new Random();
    private boolean running;

    private final Runnable addHeart = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            floatHeart();
            postDelayed(this, INTERVAL);
        }
    };

    public PraiseLayout(Context context) {
        this(context, null);
    }

    public PraiseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation() {
        if (running) {
            return;
        }
        running = true;
        post(addHeart);
    }

    /**
     * Stops adding hearts; the ones already on their way finish floating.
     */
    public void stopAnimation() {
        running = false;
        removeCallbacks(addHeart);
    }

    /**
     * Floats one like picture up from (x, y), a tap point in this layout; the praise is told when
     * it has finished.
     */
    public void addPraise(final HiPraiseWithCallback praise, int x, int y) {
        final ImageView heart = new ImageView(getContext());
        if (praise.getBitmap() != null) {
            heart.setImageBitmap(praise.getBitmap());
        } else {
            heart.setImageResource(HEARTS[random.nextInt(HEARTS.length)]);
        }
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        addView(heart, new LayoutParams(size, size));
        heart.setX(x - size / 2f);
        heart.setY(y - size / 2f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(heart, "translationY", heart.getY(), heart.getY() - size * 4),
                ObjectAnimator.ofFloat(heart, "alpha", 1f, 0f));
        set.setDuration(FLOAT_DURATION);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(heart);
                praise.onFinish();
            }
        });
        set.start();
    }

    private void floatHeart() {
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(HEARTS[random.nextInt(HEARTS.length)]);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        addView(heart, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        float rise = -Math.max(getHeight() - size, size);
        float drift = (random.nextFloat() - 0.5f) * size * 2;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(heart, "translationY", 0f, rise),
                ObjectAnimator.ofFloat(heart, "translationX", 0f, drift),
                ObjectAnimator.ofFloat(heart, "alpha", 1f, 0f));
        set.setDuration(FLOAT_DURATION);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(heart);
            }
        });
        set.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }
}
