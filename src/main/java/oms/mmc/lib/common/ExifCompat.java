package oms.mmc.lib.common;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The rotation, in degrees clockwise (0, 90, 180 or 270), that the EXIF orientation of a JPEG
 * asks for. 0 when there is no orientation or it cannot be read.
 */
public class ExifCompat {

    private static int degrees(ExifInterface exif) {
        switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }

    public static int getOrientation(String path) {
        try {
            return degrees(new ExifInterface(path));
        } catch (IOException e) {
            return 0;
        }
    }

    public static int getOrientation(InputStream in) {
        try {
            return degrees(new ExifInterface(in));
        } catch (IOException e) {
            return 0;
        }
    }

    public static int getOrientation(byte[] data) {
        return getOrientation(new ByteArrayInputStream(data));
    }
}
