/*
 * Animated login background that inflates a set of avatar bubbles and floating bubbles and keeps
 * them moving with self-reposting tasks on a main-thread Handler. start() gives each of the 15
 * avatar views a first animation and posts an avatar-rotation task plus five float tasks. Each
 * task reposts itself only while running is true. stop() clears the flag, removes pending tasks
 * and nulls the tasks and the handler, so start() cannot be called after stop(). avatarIndex and
 * tick are shared by start() and the rotation task and keep counting across both.
 */
package com.lanvovo.dashi.login.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvovo.dashi.login.R;
import com.talvavan.lingjidashi.base.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录背景气泡布局：周期性更换头像，并循环播放气泡浮动动画
 */

public class BubbleLayout extends FrameLayout {
    /**
     * Delay between rotation rounds; each round spawns one new avatar in each of the three hidden
     * bottom bubbles.
     */
    private static final int ROTATE_DELAY_MS = 6000;
    /**
     * Highest suffix the rotation uses when building drawable names of the form
     * login_bubble_avatar plus the index.
     */
    private static final int AVATAR_CYCLE_COUNT = 20;
    private static final int AVATAR_COUNT = 15;

    private BubbleView hideBottomLeftBubble, hideBottomMiddleBubble, hideBottomRightBubble;
    private BubbleView bubble1, bubble2, bubble3, bubble4, bubble5;
    private List<BubbleView> avatarViews;
    private int avatarIndex = 0;
    /**
     * Incremented once for every avatar animation or spawn and passed along with it; no code
     * resets it.
     */
    private int tick = 0;

    /**
     * Starts true, so start() begins the loops without calling setRunning(true); once false, each
     * task ends the next time it runs instead of reposting.
     */
    private boolean running = true;

    private Handler handler = new Handler(Looper.getMainLooper());

    private Runnable avatarCycleTask = new Runnable() {
        @Override
        public void run() {
            if (isRunning()) {
                // The check runs before each pre-increment, so suffixes wrap from 20 back to 2.
                // Example: start() leaves the index at 15, the first round uses 16, 17, 18, and
                // the next uses 19, 20, then resets to 1 and uses 2.
                if (avatarIndex >= AVATAR_CYCLE_COUNT) {
                    avatarIndex = 1;
                }
                hideBottomLeftBubble.spawnBubble(getAvatarDrawableId(++avatarIndex), (++tick));

                if (avatarIndex >= AVATAR_CYCLE_COUNT) {
                    avatarIndex = 1;
                }
                hideBottomRightBubble.spawnBubble(getAvatarDrawableId(++avatarIndex), (++tick));

                if (avatarIndex >= AVATAR_CYCLE_COUNT) {
                    avatarIndex = 1;
                }
                hideBottomMiddleBubble.spawnBubble(getAvatarDrawableId(++avatarIndex), (++tick));
                handler.postDelayed(avatarCycleTask, ROTATE_DELAY_MS);
            }
        }
    };

    private Runnable bubble1FloatTask = new Runnable() {
        @Override
        public void run() {
            if (isRunning()) {
                bubble1.animateSelf(5.0F);
                // Bubble 1 repeats every 4000 ms, starting 3000 ms after start(); bubbles 2 to 5
                // start at once and repeat every 4000, 10000, 8000 and 8000 ms.
                handler.postDelayed(bubble1FloatTask, 4000);
            }
        }
    };

    private Runnable bubble2FloatTask = new Runnable() {
        @Override
        public void run() {
            if (isRunning()) {
                bubble2.animateSelf(5.0F);
                handler.postDelayed(bubble2FloatTask, 4000);
            }
        }
    };

    private Runnable bubble3FloatTask = new Runnable() {
        @Override
        public void run() {
            if (isRunning()) {
                bubble3.animateSelf(10.0F);
                handler.postDelayed(bubble3FloatTask, 10000);
            }
        }
    };

    private Runnable bubble4FloatTask = new Runnable() {
        @Override
        public void run() {
            if (isRunning()) {
                bubble4.animateSelf(8.0F);
                handler.postDelayed(bubble4FloatTask, 8000);
            }
        }
    };

    private Runnable bubble5FloatTask = new Runnable() {
        @Override
        public void run() {
            if (isRunning()) {
                bubble5.animateSelf(8.0F);
                handler.postDelayed(bubble5FloatTask, 8000);
            }
        }
    };

    /**
     * Only the flag changes: queued tasks still run once and then stop reposting, and setting it
     * back to true does not revive loops that already ended.
     */
    public void setRunning(boolean running) {
        this.running = running;
    }

    public BubbleLayout(@NonNull Context context) {
        this(context, null);
    }

    public BubbleLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initViews() {
        setBackgroundColor(getResources().getColor(R.color.base_txt_color_yellow2));
        avatarViews = new ArrayList<>();
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.login_bubble_layout, this);
        for (int i = 1; i <= AVATAR_COUNT; i++) {
            // Ids are resolved by name at run time, and the list keeps the order 1 to 15, which
            // start() follows when assigning drawables.
            BubbleView bubbleView = rootView.findViewById(getResources().getIdentifier("bubble_avatar_" + i, "id", getContext().getPackageName()));
            avatarViews.add(bubbleView);
        }
        hideBottomLeftBubble = findViewById(R.id.hide_bottom_bubble_avatar_left);
        hideBottomMiddleBubble = findViewById(R.id.hide_bottom_bubble_avatar_middle);
        hideBottomRightBubble = findViewById(R.id.hide_bottom_bubble_avatar_right);

        bubble1 = findViewById(R.id.bubble_1);
        bubble2 = findViewById(R.id.bubble_2);
        bubble3 = findViewById(R.id.bubble_3);
        bubble4 = findViewById(R.id.bubble_4);
        bubble5 = findViewById(R.id.bubble_5);
    }

    public void stop() {
        setRunning(false);
        if (handler != null) {
            handler.removeCallbacks(avatarCycleTask);
            handler.removeCallbacks(bubble1FloatTask);
            handler.removeCallbacks(bubble2FloatTask);
            handler.removeCallbacks(bubble3FloatTask);
            handler.removeCallbacks(bubble4FloatTask);
            handler.removeCallbacks(bubble5FloatTask);
        }
        avatarCycleTask = null;
        bubble1FloatTask = null;
        bubble2FloatTask = null;
        bubble3FloatTask = null;
        bubble4FloatTask = null;
        bubble5FloatTask = null;
        handler = null;
    }

    /**
     * Both shorter constructors delegate here, so initViews runs on every construction path.
     */
    public BubbleLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        setClickable(true);
        setFocusable(true);
    }

    private int getAvatarDrawableId(int index) {
        // Resources.getIdentifier returns 0 when no drawable of that name exists.
        return getResources().getIdentifier("login_bubble_avatar" + index, "drawable", getContext().getPackageName());
    }

    public boolean isRunning() {
        return running;
    }

    public void start() {
        // Since avatarIndex starts at 0, the avatars get suffixes 1 to 15 with no wrap check, and
        // the rotation task continues from 15.
        if (!StringUtils.isEmpty(avatarViews)) {
            for (BubbleView bubbleView : avatarViews) {
                bubbleView.animateSelf(getAvatarDrawableId(++avatarIndex), (++tick));
            }
        }
        handler.post(avatarCycleTask);

        handler.postDelayed(bubble1FloatTask, 3000);
        handler.post(bubble2FloatTask);
        handler.post(bubble3FloatTask);
        handler.post(bubble4FloatTask);
        handler.post(bubble5FloatTask);
    }
}
