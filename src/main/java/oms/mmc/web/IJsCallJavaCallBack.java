package oms.mmc.web;

/**
 * What a web page may call in the app through the JS bridge.
 */
public interface IJsCallJavaCallBack {

    /**
     * Pays an online order described by the JSON (order_id, pay_point...).
     */
    void MMCOnlinePay(String json);

    /**
     * As MMCOnlinePay(json); the result goes back to the page's JS function named callback.
     */
    void MMCOnlinePay(String json, String callback);

    /**
     * The page's identity parameters (app, product, platform, user, app info) as JSON text.
     */
    String MMCGetAppInfo();

    /**
     * Closes the web page.
     */
    void MMCClose();
}
