package com.velviria.core.share.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes bitmaps to be shared into the app's cache, since share targets take files.
 */
public class ShareBitmapUtil {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * The bitmap as a PNG file in the cache folder "share"; null before init or when it cannot be
     * written.
     */
    public static File saveToCache(Bitmap bitmap, String name) {
        if (appContext == null || bitmap == null) {
            return null;
        }
        File dir = new File(appContext.getCacheDir(), "share");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
