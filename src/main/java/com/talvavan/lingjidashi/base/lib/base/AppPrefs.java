package com.talvavan.lingjidashi.base.lib.base;

/**
 * App-wide values kept on the device under plain keys (the page backgrounds the server sends,
 * such as "background_image_top" and "background_image_color"), and the teacher call price last
 * reported.
 */
public final class AppPrefs {

    private static final String KEY_VOC_MINUTE_PRICE = "key_voc_minute_price";

    private AppPrefs() {
    }

    public static String getString(String key, String defaultValue) {
        return SpUtil.getString(key, defaultValue);
    }

    public static void setVocMinutePrice(String price) {
        SpUtil.put(KEY_VOC_MINUTE_PRICE, price);
    }
}
