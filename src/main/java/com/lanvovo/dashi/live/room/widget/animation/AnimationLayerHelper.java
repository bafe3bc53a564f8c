package com.lanvovo.dashi.live.room.widget.animation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvavan.lingjidashi.base.lib.utils.animation.SVGAAnimationPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's floating animation layer: keeps the registered animation blocks, gives them the SVGA
 * player and puts their views on the layer's parent (the content view of the window).
 */
public class AnimationLayerHelper {

    private final List<AnimationBlock> blocks = new ArrayList<>();
    private SVGAAnimationPlayer player;

    void register(AnimationBlock block) {
        if (!blocks.contains(block)) {
            blocks.add(block);
            if (player != null) {
                block.setPlayer(player);
            }
        }
    }

    public void setPlayer(SVGAAnimationPlayer player) {
        this.player = player;
        for (AnimationBlock block : blocks) {
            block.setPlayer(player);
        }
    }

    /**
     * Creates each block's view, adds it on top of parent and binds it.
     */
    public void createView(LayoutInflater inflater, ViewGroup parent) {
        for (AnimationBlock block : blocks) {
            View view = block.createView(inflater, parent);
            if (parent != null) {
                parent.addView(view);
            }
            block.bindViews(view);
        }
    }
}
