package com.lanvovo.dashi.live.room.widget.animation;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.talvavan.lingjidashi.base.lib.utils.animation.SVGAAnimationPlayer;

/**
 * An icon that rises from the bottom of the animation layer and fades out; each play adds one.
 */
abstract class FloatingIconAnimation extends AnimationBlock {

    private static final long DURATION = 1500L;

    private FrameLayout layer;

    FloatingIconAnimation(AnimationLayerHelper helper) {
        super(helper);
    }

    @DrawableRes
    protected abstract int iconRes(int index);

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup parent) {
        layer = new FrameLayout(inflater.getContext());
        layer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layer.setClickable(false);
        return layer;
    }

    @Override
    public void bindViews(View view) {
        layer = (FrameLayout) view;
    }

    @Override
    public void setPlayer(SVGAAnimationPlayer player) {
    }

    private int played;

    public void play() {
        if (layer == null) {
            return;
        }
        final ImageView icon = new ImageView(layer.getContext());
        icon.setImageResource(iconRes(played++));
        layer.addView(icon, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
        float rise = layer.getHeight() > 0 ? layer.getHeight() / 3f : 600f;
        icon.animate().translationY(-rise).alpha(0f).setDuration(DURATION)
                .withEndAction(() -> layer.removeView(icon)).start();
    }

    /**
     * Plays count icons.
     */
    @Override
    public void show(int count) {
        for (int i = 0; i < count; i++) {
            play();
        }
    }
}
