package oms.mmc.web;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * The JS bridge object a web page gets: each call arrives on a WebView thread and is handled on
 * the main thread. Online pay needs the app's pay flow; without one (this base) the page is told
 * the order is unpaid.
 */
public class SimJsCallJavaImpl implements IJsCallJavaCallBack {

    protected Activity activity;
    protected Class<?> errorActivity;
    protected WebView webView;
    protected WebIntentParams webIntentParams;

    public SimJsCallJavaImpl(Activity activity, Class<?> errorActivity, WebView webView, WebIntentParams webIntentParams) {
        this.activity = activity;
        this.errorActivity = errorActivity;
        this.webView = webView;
        this.webIntentParams = webIntentParams;
    }

    public WebIntentParams getWebIntentParams() {
        return webIntentParams;
    }

    @JavascriptInterface
    @Override
    public void MMCOnlinePay(String json) {
        MMCOnlinePay(json, null);
    }

    @JavascriptInterface
    @Override
    public void MMCOnlinePay(String json, String callback) {
        callJs(callback, "{\"status\":0,\"paid\":false}");
    }

    @JavascriptInterface
    @Override
    public String MMCGetAppInfo() {
        JSONObject obj = new JSONObject();
        if (webIntentParams != null) {
            try {
                obj.put("appcode", webIntentParams.getAppCode());
                obj.put("appid", webIntentParams.getAppId());
                obj.put("productcode", webIntentParams.getProductCode());
                obj.put("platformcode", webIntentParams.getPlatformCode());
                obj.put("appinfo", webIntentParams.getAppInfo());
                obj.put("userid", webIntentParams.getUserId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return obj.toString();
    }

    @JavascriptInterface
    @Override
    public void MMCClose() {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        });
    }

    /**
     * Calls the page's JS function with one JSON argument, on the main thread. Nothing happens
     * without a function name or a web view.
     */
    protected void callJs(final String function, final String jsonArg) {
        if (TextUtils.isEmpty(function) || webView == null) {
            return;
        }
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript("javascript:" + function + "(" + jsonArg + ")", null);
            }
        });
    }
}
