/*
 * Static helpers that append the current epoch milliseconds to a name and encode a Bitmap as JPEG
 * bytes.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {

    public static String appendTimestamp(String filename) {
        // A null name yields only the millisecond digits, so the result is never null.
        if (filename == null) {
            return String.valueOf(System.currentTimeMillis());
        } else {
            return filename + System.currentTimeMillis();
        }
    }

    public static byte[] compressToJpeg(Bitmap image, boolean recycleScaled) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 80 applies to the full-size source image, which is left unscaled and unrecycled.
        image.compress(Bitmap.CompressFormat.JPEG, 80, out);
        // The scaled copy is not part of the result; it is only recycled on request.
        Bitmap scaledImage = Bitmap.createScaledBitmap(image, 120, 100, true);
        if (recycleScaled)
            scaledImage.recycle();
        byte picture[] = out.toByteArray();
        try {
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return picture;
    }
}
