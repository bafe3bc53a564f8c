package mmc.image;

import android.graphics.Bitmap;

/**
 * 加载图片到bitmap的回调类
 * The loader calls onLoadSuccess or onLoadFailed. Implementations override those, or the names
 * they hand over to: onSuccess then onLoaded for a bitmap, onFail for a failure.
 */
public interface LoadImageCallback {

    /**
     * Neither callback runs when loadBitmap skips an unavailable Activity.
     */
    default void onLoadFailed() {
        onFail();
    }

    default void onLoadSuccess(Bitmap bitmap) {
        onSuccess(bitmap);
    }

    default void onSuccess(Bitmap bitmap) {
        onLoaded(bitmap);
    }

    default void onLoaded(Bitmap bitmap) {
    }

    default void onFail() {
    }
}
