package oms.mmc.pay;

import android.util.Base64;

/**
 * Base64 of the pay requests: default alphabet, no line breaks.
 */
public class PayBase64 {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
