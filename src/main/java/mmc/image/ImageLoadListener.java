package mmc.image;

import android.graphics.Bitmap;

/**
 * Result of loading an image to a bitmap.
 */
public interface ImageLoadListener {

    void onLoadSuccess(Bitmap bitmap);

    void onLoadFailed();
}
