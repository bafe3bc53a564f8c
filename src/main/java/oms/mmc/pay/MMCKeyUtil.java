package oms.mmc.pay;

/**
 * Where the pay requests go and how they are signed. The server base is the system property
 * "app.api.base" (the base HTTP layer's setting), else the code's own host. The app sets its pay
 * key and secret at start; a request is signed with md5(content + secret).
 */
public class MMCKeyUtil {

    private static final String DEFAULT_BASE = "https://api.example";

    private static String appKey = "";
    private static String appSecret = "";

    public static void setAppKey(String key, String secret) {
        appKey = key == null ? "" : key;
        appSecret = secret == null ? "" : secret;
    }

    private static String base() {
        return System.getProperty("app.api.base", DEFAULT_BASE);
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getSign(String content) {
        return PayMD5.md5(content + appSecret);
    }

    /** Order requests. */
    public static String getUrl() {
        return base() + "/pay/order";
    }

    /** Store (Google Play) purchases reported to the server. */
    public static String getGmPayUrl() {
        return base() + "/pay/googleplay";
    }

    /** Coupons. */
    public static String getPrizeUrl() {
        return base() + "/pay/prize";
    }
}
