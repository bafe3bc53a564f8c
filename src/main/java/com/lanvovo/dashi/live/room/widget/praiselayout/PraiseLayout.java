package com.lanvovo.dashi.live.room.widget.praiselayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lanvovo.dashi.live.R;

import org.limlee.hipraiseanimationlib.HiPraiseWithCallback;

import java.util.Random;

/**
 * The room's likes: each praise floats up from where it was given while the layout runs;
 * PraiseLayoutLifecycleObserver starts it on resume and stops it on stop.
 */
public class PraiseLayout extends FrameLayout {

    private static final int[] HEARTS = {
            R.drawable.live_room_heart_1, R.drawable.live_room_heart_2, R.drawable.live_room_heart_3
    };
    private static final long FLOAT_DURATION = 2500L;

    private final Random random = new Random();
    private boolean running;

    public PraiseLayout(Context context) {
        this(context, null);
    }

    public PraiseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation() {
        running = true;
    }

    /**
     * Stops showing praises; the ones already on their way finish floating.
     */
    public void stopAnimation() {
        running = false;
    }

    /**
     * Floats one like picture up from (x, y), a tap point in this layout, or from the bottom
     * centre when x is -1; the praise is told when it has finished.
     */
    public void addPraise(final HiPraiseWithCallback praise, int x, int y) {
        if (!running) {
            praise.onFinish();
            return;
        }
        final ImageView heart = new ImageView(getContext());
        if (praise.getBitmap() != null) {
            heart.setImageBitmap(praise.getBitmap());
        } else {
            heart.setImageResource(HEARTS[random.nextInt(HEARTS.length)]);
        }
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        if (x == -1) {
            x = getWidth() / 2;
            y = getHeight() - size / 2;
        }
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

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }
}
