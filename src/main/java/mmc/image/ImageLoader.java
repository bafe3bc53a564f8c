package mmc.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

import oms.mmc.util.MMCUtil;

/**
 * The app's image loader, over Glide. Every load is skipped when the context is an Activity that
 * is finishing or destroyed, and then no callback runs. A placeholder id of 0 or less means no
 * placeholder; the placeholder also shows when the load fails.
 */
public class ImageLoader {

    /** Corner radius of loadUrlImageToCorner, in dp. */
    private static final int CORNER_DP = 8;

    private static class Holder {
        private static final ImageLoader INSTANCE = new GlideImageLoader();
    }

    public static ImageLoader getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The shared loader, under the name some screens use.
     */
    public static ImageLoader getDefaultHelper() {
        return getInstance();
    }

    /**
     * The loader that does the work; this one.
     */
    public ImageLoader getLoader() {
        return this;
    }

    @Nullable
    private RequestManager with(Context context) {
        if (context == null || MMCUtil.checkActivity(context)) {
            return null;
        }
        return Glide.with(context);
    }

    private void into(RequestBuilder<Drawable> request, ImageView view, int placeholder, RequestOptions extra) {
        RequestOptions options = extra == null ? new RequestOptions() : extra;
        if (placeholder > 0) {
            options = options.placeholder(placeholder).error(placeholder);
        }
        request.apply(options).into(view);
    }

    private void show(Context context, Object model, ImageView view, int placeholder, RequestOptions extra) {
        RequestManager manager = with(context);
        if (manager == null || view == null) {
            return;
        }
        if (model instanceof String && TextUtils.isEmpty((String) model)) {
            // Nothing to load: the placeholder, if any, stands in.
            manager.clear(view);
            if (placeholder > 0) {
                view.setImageResource(placeholder);
            }
            return;
        }
        into(manager.load(model), view, placeholder, extra);
    }

    public void load(Context context, String url, ImageView view, int placeholder) {
        show(context, url, view, placeholder, null);
    }

    public void loadImage(Context context, String url, ImageView view, int placeholder) {
        show(context, url, view, placeholder, null);
    }

    public void display(Context context, String url, ImageView view, int placeholder) {
        show(context, url, view, placeholder, null);
    }

    public void displayImage(Context context, String url, ImageView view, int placeholder) {
        show(context, url, view, placeholder, null);
    }

    public void loadUrlImage(Context context, String url, ImageView view, int placeholder) {
        show(context, url, view, placeholder, null);
    }

    /** Avatars are cut to a circle. */
    public void loadAvatar(Context context, String url, ImageView view, int placeholder) {
        show(context, url, view, placeholder, RequestOptions.circleCropTransform());
    }

    public void loadAvatarImage(Context context, String url, ImageView view, int placeholder) {
        loadAvatar(context, url, view, placeholder);
    }

    public void displayCircle(Context context, String url, ImageView view, int placeholder) {
        show(context, url, view, placeholder, RequestOptions.circleCropTransform());
    }

    public void loadRoundImage(Context context, String url, ImageView view, int placeholder) {
        show(context, url, view, placeholder, RequestOptions.circleCropTransform());
    }

    // The loader interface MMCImageLoader calls (view before url).

    public void loadUrlImage(Activity activity, ImageView view, String url, int placeholder) {
        show(activity, url, view, placeholder, null);
    }

    public void loadUrlImageToRound(Activity activity, ImageView view, String url, int placeholder) {
        show(activity, url, view, placeholder, RequestOptions.circleCropTransform());
    }

    public void loadUrlImageToCorner(Activity activity, ImageView view, String url, int placeholder) {
        int radius = MMCUtil.dpToPx(activity, CORNER_DP);
        show(activity, url, view, placeholder, RequestOptions.bitmapTransform(new RoundedCorners(radius)));
    }

    /** A local file path. */
    public void loadFileImage(Activity activity, ImageView view, String path, int placeholder) {
        show(activity, TextUtils.isEmpty(path) ? null : new File(path), view, placeholder, null);
    }

    public void loadDrawableResId(Activity activity, ImageView view, int resId) {
        show(activity, resId, view, 0, null);
    }

    // Loads to a bitmap, for backgrounds and drawables built by the caller.

    private void bitmap(Context context, String url, final BitmapReceiver receiver) {
        RequestManager manager = with(context);
        if (manager == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            receiver.failed();
            return;
        }
        manager.asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                receiver.loaded(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                receiver.failed();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private interface BitmapReceiver {
        void loaded(Bitmap bitmap);

        void failed();
    }

    public void loadImageToBitmap(Activity activity, String url, final LoadImageCallback callback) {
        bitmap(activity, url, new BitmapReceiver() {
            @Override
            public void loaded(Bitmap bitmap) {
                callback.onLoadSuccess(bitmap);
            }

            @Override
            public void failed() {
                callback.onLoadFailed();
            }
        });
    }

    public void loadBitmap(Context context, String url, final LoadImageCallback callback) {
        load(context, url, callback);
    }

    public void loadBitmap(Context context, String url, final BitmapLoadCallback callback) {
        bitmap(context, url, new BitmapReceiver() {
            @Override
            public void loaded(Bitmap bitmap) {
                callback.onSuccess(bitmap);
            }

            @Override
            public void failed() {
                callback.onFail();
            }
        });
    }

    public void loadBackground(Context context, String url, BitmapLoadCallback callback) {
        loadBitmap(context, url, callback);
    }

    public void loadBitmap(Context context, String url, final ImageLoadCallback callback) {
        load(context, url, callback);
    }

    public void load(Context context, String url, final ImageLoadCallback callback) {
        bitmap(context, url, new BitmapReceiver() {
            @Override
            public void loaded(Bitmap bitmap) {
                callback.onSuccess(bitmap);
            }

            @Override
            public void failed() {
                callback.onFailure();
            }
        });
    }

    public void load(Context context, String url, final ImageLoadListener listener) {
        bitmap(context, url, new BitmapReceiver() {
            @Override
            public void loaded(Bitmap bitmap) {
                listener.onLoadSuccess(bitmap);
            }

            @Override
            public void failed() {
                listener.onLoadFailed();
            }
        });
    }

    public void load(Context context, String url, final LoadImageCallback callback) {
        bitmap(context, url, new BitmapReceiver() {
            @Override
            public void loaded(Bitmap bitmap) {
                callback.onLoadSuccess(bitmap);
            }

            @Override
            public void failed() {
                callback.onLoadFailed();
            }
        });
    }
}
