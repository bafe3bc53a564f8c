package com.lanvovo.dashi.live.room.widget.animation;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.opensource.svgaplayer.SVGAImageView;
import com.talvavan.lingjidashi.base.lib.utils.animation.SVGAAnimationPlayer;

/**
 * A full-width SVGA banner (e.g. of a big reward) played once over the room, then hidden.
 */
public class BannerAnimation extends AnimationBlock {

    private SVGAImageView animationView;
    private SVGAAnimationPlayer player;

    public BannerAnimation(AnimationLayerHelper helper) {
        super(helper);
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup parent) {
        SVGAImageView view = new SVGAImageView(inflater.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void bindViews(View view) {
        animationView = (SVGAImageView) view;
    }

    @Override
    public void setPlayer(SVGAAnimationPlayer player) {
        this.player = player;
    }

    public void playAnimation(String resourceUrl) {
        if (TextUtils.isEmpty(resourceUrl) || player == null || animationView == null) {
            return;
        }
        animationView.setLoops(1);
        player.playWithCallback(resourceUrl, animationView, new SVGAAnimationPlayer.PlayCallback() {
            @Override
            public void onStart() {
                animationView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onComplete() {
                animationView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Nothing to play without a resource; the banner is played by url.
     */
    @Override
    public void show(int value) {
    }
}
