package mmc.image;

import android.graphics.Bitmap;

/**
 * 加载图片到bitmap的回调类
 */
public interface LoadImageCallback {

    /**
     * Neither callback runs when loadBitmap skips an unavailable Activity.
     */
    void onLoadFailed();

    void onLoadSuccess(Bitmap bitmap);
}
