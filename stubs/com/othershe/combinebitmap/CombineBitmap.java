// Stand-in for CombineBitmap (com.othershe:combinebitmap, not served by Maven): loads the pictures
// at the given urls (through Glide, served by Maven), combines them with the layout manager into one
// bitmap of the given size (dp) and shows it in the image view.
package com.othershe.combinebitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.othershe.combinebitmap.layout.DingLayoutManager;
import com.othershe.combinebitmap.layout.ILayoutManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CombineBitmap {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static Builder init(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private ILayoutManager layoutManager = new DingLayoutManager();
        private int sizeDp = 40;
        private int gapDp = 1;
        private int gapColor = 0xFFFFFFFF;
        private String[] urls = new String[0];
        private ImageView imageView;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder setLayoutManager(ILayoutManager layoutManager) {
            this.layoutManager = layoutManager;
            return this;
        }

        public Builder setSize(int sizeDp) {
            this.sizeDp = sizeDp;
            return this;
        }

        public Builder setGap(int gapDp) {
            this.gapDp = gapDp;
            return this;
        }

        public Builder setGapColor(int gapColor) {
            this.gapColor = gapColor;
            return this;
        }

        public Builder setUrls(String... urls) {
            this.urls = urls == null ? new String[0] : urls;
            return this;
        }

        public Builder setImageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public void build() {
            final float density = context.getResources().getDisplayMetrics().density;
            final int size = (int) (sizeDp * density);
            final int gap = (int) (gapDp * density);
            final ImageView target = imageView;
            final String[] sources = urls.clone();
            if (target != null) {
                target.setTag(sources);
            }
            EXECUTOR.execute(() -> {
                Bitmap[] bitmaps = new Bitmap[sources.length];
                for (int i = 0; i < sources.length; i++) {
                    try {
                        bitmaps[i] = Glide.with(context).asBitmap().load(sources[i]).submit(size, size).get();
                    } catch (Exception e) {
                        bitmaps[i] = null;
                    }
                }
                final Bitmap combined = layoutManager.combineBitmap(size, size / 2, gap, gapColor, bitmaps);
                new Handler(Looper.getMainLooper()).post(() -> {
                    // A view reused for other urls in the meantime keeps its newer picture.
                    if (target != null && target.getTag() == sources) {
                        target.setImageBitmap(combined);
                    }
                });
            });
        }
    }
}
