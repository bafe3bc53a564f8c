package oms.mmc.util;

import android.util.Base64;

import java.io.IOException;

/**
 * Base64 (RFC 2045, the default alphabet) to and from bytes.
 */
public class Base64Utils {

    /**
     * Fails with an IOException when the text is not Base64.
     */
    public static byte[] decode(String text) throws IOException {
        try {
            return Base64.decode(text, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
