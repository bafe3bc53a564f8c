package com.talvavan.lingjidashi.base.lib.utils.animation;

import android.content.Context;
import android.text.TextUtils;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Plays an SVGA animation once in an SVGAImageView: from a URL (http/https) or from a file in
 * the assets.
 */
public class SVGAAnimationPlayer {

    /** Told when the animation starts, ends, or cannot be played. */
    public interface AnimationListener {
        void onStart();

        void onComplete();

        void onStop();
    }

    /** Told when the animation starts, repeats and ends. */
    public abstract static class PlayCallback {
        public void onStart() {
        }

        public void onRepeat() {
        }

        public void onComplete() {
        }
    }

    private final SVGAParser parser;

    public SVGAAnimationPlayer(Context context) {
        parser = new SVGAParser(context);
    }

    public void play(String source, final SVGAImageView view, final AnimationListener listener) {
        load(source, view, new Player() {
            @Override
            void onStart() {
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            void onRepeat() {
            }

            @Override
            void onComplete() {
                if (listener != null) {
                    listener.onComplete();
                }
            }

            @Override
            void onFail() {
                if (listener != null) {
                    listener.onStop();
                }
            }
        });
    }

    public void playWithCallback(String source, final SVGAImageView view, final PlayCallback callback) {
        load(source, view, new Player() {
            @Override
            void onStart() {
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            void onRepeat() {
                if (callback != null) {
                    callback.onRepeat();
                }
            }

            @Override
            void onComplete() {
                if (callback != null) {
                    callback.onComplete();
                }
            }

            @Override
            void onFail() {
                if (callback != null) {
                    callback.onComplete();
                }
            }
        });
    }

    private abstract static class Player {
        abstract void onStart();

        abstract void onRepeat();

        abstract void onComplete();

        abstract void onFail();
    }

    private void load(String source, final SVGAImageView view, final Player player) {
        if (TextUtils.isEmpty(source) || view == null) {
            player.onFail();
            return;
        }
        SVGAParser.ParseCompletion completion = new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                view.setLoops(1);
                view.setCallback(new SVGACallback() {
                    @Override
                    public void onPause() {
                    }

                    @Override
                    public void onFinished() {
                        player.onComplete();
                    }

                    @Override
                    public void onRepeat() {
                        player.onRepeat();
                    }

                    @Override
                    public void onStep(int frame, double percentage) {
                    }
                });
                view.setVideoItem(videoItem);
                player.onStart();
                view.startAnimation();
            }

            @Override
            public void onError() {
                player.onFail();
            }
        };
        if (source.startsWith("http://") || source.startsWith("https://")) {
            try {
                parser.decodeFromURL(new URL(source), completion);
            } catch (MalformedURLException e) {
                player.onFail();
            }
        } else {
            parser.decodeFromAssets(source, completion);
        }
    }
}
