package mmc.image;

import android.graphics.Bitmap;

/**
 * Result of loading an image to a bitmap. The loader calls onSuccess and, on failure,
 * onFailure, which hands over to onFail; an implementation overrides the failure name it uses.
 */
public interface ImageLoadCallback {

    void onSuccess(Bitmap bitmap);

    default void onFailure() {
        onFail();
    }

    default void onFail() {
    }
}
