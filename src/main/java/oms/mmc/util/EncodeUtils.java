package oms.mmc.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Text encodings.
 */
public class EncodeUtils {

    /**
     * UTF-8 url encoding; null becomes "".
     */
    public static String urlEncode(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
