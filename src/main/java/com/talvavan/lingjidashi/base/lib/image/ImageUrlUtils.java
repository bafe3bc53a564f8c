package com.talvavan.lingjidashi.base.lib.image;

import android.text.TextUtils;

import java.util.Map;

/**
 * Image addresses with processing steps for the image server: each entry (name, arguments), e.g.
 * ("resize", "m_fill,w_100"), becomes one step of the x-oss-process parameter, in the map's
 * order.
 */
public final class ImageUrlUtils {

    private ImageUrlUtils() {
    }

    public static String buildUrl(String url, Map<String, String> params) {
        if (TextUtils.isEmpty(url) || params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder process = new StringBuilder("image");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            process.append('/').append(entry.getKey());
            if (!TextUtils.isEmpty(entry.getValue())) {
                process.append(',').append(entry.getValue());
            }
        }
        return url + (url.contains("?") ? "&" : "?") + "x-oss-process=" + process;
    }
}
