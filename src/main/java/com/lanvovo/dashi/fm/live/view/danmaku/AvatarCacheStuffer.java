/*
 * Decorates danmaku with a round avatar image. When the engine prepares a danmaku whose text is a
 * Spanned, the work moves to the main thread. It builds an image URL from the danmaku's url and
 * the fixed resize, circle and format params, then loads the bitmap. The bitmap is cropped to a
 * circle and its drawable is put in place of the first character of the text. If loading fails,
 * the default logo is used and padding 5 is set. Either way the listener gets the same danmaku
 * back so the caller can redraw it.
 */
package com.lanvovo.dashi.fm.live.view.danmaku;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.fm.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import oms.mmc.permissionsutil.util.DensityUtil;

/**
 * 为弹幕加载圆形头像，加载失败时使用默认图标
 */
public class AvatarCacheStuffer extends BaseCacheStuffer.Proxy {
    /**
     * 22dp converted to pixels, used as both width and height of every avatar drawable, so the
     * image in the span is always square.
     */
    private final int avatarSize;
    /**
     * Bounds are set once here, and this one instance is reused for every failed load.
     */
    private final Drawable defaultDrawable;
    private final AvatarLoadListener listener;
    private final Map<String, String> urlParams;
    /**
     * Held weakly so a pending load does not keep the activity alive; loadAvatar returns early
     * once it has been cleared.
     */
    private WeakReference<FragmentActivity> activityRef;
    /**
     * Created lazily, only the first time runOnMain is called off the main thread.
     */
    private Handler mainHandler;

    AvatarCacheStuffer(FragmentActivity activity, AvatarLoadListener listener) {
        this.activityRef = new WeakReference<>(activity);
        this.avatarSize = DensityUtil.dp2px(activity, 22f);
        this.defaultDrawable = activity.getResources().getDrawable(R.drawable.base_common_logo);
        this.defaultDrawable.setBounds(0, 0, avatarSize, avatarSize);
        this.listener = listener;
        this.urlParams = new HashMap<>();
        urlParams.put("resize", "m_fill,w_100");
        urlParams.put("circle", "r_100");
        urlParams.put("format", "png");
    }

    /**
     * Returns silently if the activity is gone, the text is empty or the url is empty; in those
     * cases the text is left as it was and the listener is not called.
     */
    private void loadAvatar(final BaseDanmaku danmaku) {
        final FragmentActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        // The text is captured before the async load, so the span is built from the text as it is
        // now, not as it is when the callback fires.
        final String text = danmaku.text.toString();
        if (TextUtils.isEmpty(text)) {
            return;
        }

        final String avatar = danmaku.url;

        if (TextUtils.isEmpty(avatar)) {
            return;
        }

        String url = com.talvavan.lingjidashi.base.lib.image.ImageUrlUtils.buildUrl(avatar, urlParams);

        mmc.image.ImageLoader.getInstance().loadBitmap(
                activity, url, new mmc.image.LoadImageCallback() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        // For a null bitmap neither the text nor the listener is touched.
                        if (bitmap == null) {
                            return;
                        }
                        bitmap = toCircle(bitmap);
                        Drawable drawable = new BitmapDrawable(activity.getResources(), bitmap);
                        drawable.setBounds(0, 0, AvatarCacheStuffer.this.avatarSize, AvatarCacheStuffer.this.avatarSize);
                        BaseDanmaku realDanmaku = danmaku;
                        realDanmaku.text = AvatarCacheStuffer.this.buildSpan(drawable, text);
                        if (AvatarCacheStuffer.this.listener != null) {
                            AvatarCacheStuffer.this.listener.onAvatarLoaded(danmaku);
                        }
                    }

                    @Override
                    public void onFail() {
                        BaseDanmaku realDanmaku = danmaku;
                        realDanmaku.text = AvatarCacheStuffer.this.buildSpan(AvatarCacheStuffer.this.defaultDrawable, text);
                        // Padding is set only on the failure path; the success path leaves the
                        // danmaku's padding as it was.
                        realDanmaku.padding = 5;
                        if (AvatarCacheStuffer.this.listener != null) {
                            AvatarCacheStuffer.this.listener.onAvatarLoaded(danmaku);
                        }
                    }
                });
    }

    @Override
    public void prepareDrawing(final BaseDanmaku danmaku, boolean fromWorkerThread) {
        // Only Spanned text starts a load; plain-string danmaku are drawn unchanged.
        if (danmaku.text instanceof Spanned) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    loadAvatar(danmaku);
                }
            });
        }
    }

    private void runOnMain(Runnable runnable) {
        // Runs inline when already on the main thread, otherwise posts to a main-looper handler,
        // so loadAvatar always runs on the main thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            mainHandler.post(runnable);
        }
    }

    public Bitmap toCircle(Bitmap bitmap) {
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Example: a 120x80 bitmap gives outerWidth 80, an 80x80 output and a circle with
            // centre (40,40) and radius 40. With CLAMP the shader maps the bitmap from the origin,
            // so the circle shows its top-left 80x80 region.
            int outerWidth = Math.min(width, height);

            Paint paint = new Paint();
            paint.setAntiAlias(true);

            Bitmap output = Bitmap.createBitmap(outerWidth, outerWidth, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);

            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(shader);

            // Integer division: for outerWidth 81, both the centre and the radius are 40.
            canvas.drawCircle(outerWidth / 2, outerWidth / 2, outerWidth / 2, paint);
            return output;

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only on an exception; the input bitmap is then returned uncropped.
        return bitmap;
    }

    private SpannableStringBuilder buildSpan(Drawable drawable, String text) {
        try {
            SpannableStringBuilder span = new SpannableStringBuilder(text);
            // 用图片替换文本的第一个字符
            span.setSpan(new ImageSpan(drawable), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return span;
        } catch (Exception e) {
            e.printStackTrace();
            // Falls back to the plain text with no image.
            return new SpannableStringBuilder(text);
        }
    }

    @Override
    public void releaseResource(BaseDanmaku danmaku) {

    }

    /**
     * Called once per finished load, on success or failure, with the danmaku whose text was just
     * replaced.
     */
    public interface AvatarLoadListener {
        void onAvatarLoaded(BaseDanmaku danmaku);
    }
}
