package mmc.image;

import android.graphics.Bitmap;

/**
 * Result of loading an image to a bitmap. The loader calls onSuccess or onFail; an implementation
 * overrides those, or the names onBitmapLoaded / onLoadFailed that they hand over to.
 */
public interface BitmapLoadCallback {

    default void onSuccess(Bitmap bitmap) {
        onBitmapLoaded(bitmap);
    }

    default void onFail() {
        onLoadFailed();
    }

    default void onBitmapLoaded(Bitmap bitmap) {
    }

    default void onLoadFailed() {
    }
}
