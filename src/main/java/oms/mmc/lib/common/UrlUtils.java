package oms.mmc.lib.common;

import android.text.TextUtils;

/**
 * Url helpers.
 */
public class UrlUtils {

    /**
     * The last path segment of a url, without query or fragment. Example:
     * "https://host/a/b/bubble.9.png?x=1" gives "bubble.9.png". Null or empty gives "".
     */
    public static String getFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String path = url;
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        int slash = path.lastIndexOf('/');
        return slash >= 0 ? path.substring(slash + 1) : path;
    }
}
