package com.lanvovo.dashi.live.room.widget.animation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.talvavan.lingjidashi.base.lib.utils.animation.SVGAAnimationPlayer;

/**
 * One animation on the room's floating animation layer. It registers itself with the layer
 * helper, which creates its view on the layer, binds it and hands it the SVGA player.
 */
public abstract class AnimationBlock {

    public AnimationBlock(AnimationLayerHelper helper) {
        helper.register(this);
    }

    public abstract View createView(LayoutInflater inflater, @Nullable ViewGroup parent);

    public abstract void bindViews(View view);

    public abstract void setPlayer(SVGAAnimationPlayer player);

    /**
     * Plays the animation; the meaning of the argument is the block's own (e.g. a duration).
     */
    public abstract void show(int value);
}
