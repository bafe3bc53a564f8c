package oms.mmc.lib.common;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Tells JPEG data by its start-of-image marker (FF D8 FF).
 */
public class JpegUtil {

    public static boolean isJpeg(byte[] data) {
        return data != null && data.length >= 3
                && (data[0] & 0xff) == 0xff && (data[1] & 0xff) == 0xd8 && (data[2] & 0xff) == 0xff;
    }

    /**
     * Reads the first three bytes of the stream; the caller resets or closes it.
     */
    public static boolean isJpeg(InputStream in) {
        try {
            byte[] head = new byte[3];
            int n = 0;
            while (n < 3) {
                int r = in.read(head, n, 3 - n);
                if (r < 0) {
                    return false;
                }
                n += r;
            }
            return isJpeg(head);
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean isJpeg(String path) {
        try (FileInputStream in = new FileInputStream(path)) {
            return isJpeg(in);
        } catch (IOException e) {
            return false;
        }
    }
}
