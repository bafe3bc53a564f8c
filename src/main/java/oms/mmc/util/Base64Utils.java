package oms.mmc.util;

import android.util.Base64;

/**
 * Base64 (RFC 2045, the default alphabet) to and from bytes.
 */
public class Base64Utils {

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
