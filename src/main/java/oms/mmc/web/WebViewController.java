/*
 * Wraps a WebView to apply a fixed set of settings, extend its user agent, attach client, chrome
 * client and JavaScript bridges, and pass activity results on to the chrome client. The
 * WebSettings object is fetched once at construction, and every later settings change goes through
 * it.
 */
package oms.mmc.web;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import oms.mmc.util.L;
import oms.mmc.util.NetUtil;

public class WebViewController {

    protected static final String TAG = "WebViewController";

    protected WebView webView;
    protected Context context;
    protected MMCWebViewClient webViewClient;
    protected MMCWebChromeClient chromeClient;
    protected WebSettings webSettings;

    public WebViewController(WebView webview) {
        webView = webview;
        context = webView.getContext();
        webSettings = webView.getSettings();
    }

    public void initWebSettings() {

        webSettings.setSaveFormData(false);          // 不保存表单数据
        webSettings.setAllowFileAccess(true);        // 允许访问文件
        webSettings.setDatabaseEnabled(true);        // 启用数据库存储
        webSettings.setJavaScriptEnabled(true);      // 是否可执行Javascript
        webSettings.setUseWideViewPort(true);        // 支持viewport
        webSettings.setAppCacheEnabled(true);        // 设置H5界面的cache
        webSettings.setDomStorageEnabled(true);        // 启用DOM存储
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webSettings.setDisplayZoomControls(false); // 隐藏缩放按钮
        }
        webSettings.setLoadWithOverviewMode(true);     // 缩放至屏幕的大小
        webSettings.setPluginState(WebSettings.PluginState.ON);// 启动插件
        webSettings.setDefaultTextEncodingName("UTF-8");       // 设置编码格式
        webSettings.setLoadsImagesAutomatically(true); // 设置是否自动加载图片
        webSettings.setSupportZoom(true);              // 支持缩放
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR); // 默认缩放为FAR
        webSettings.setBuiltInZoomControls(true);      // 显示放大缩小控件
        // Cache mode is chosen only when this method runs: with a network, pages load normally;
        // without one, cached content is preferred, with the network as fallback.
        boolean networkAvailable = NetUtil.isNetworkAvailable(context, false);
        if (networkAvailable) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Android 5.0, compatibility mode lets an HTTPS page load some HTTP subresources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

    }

    public void addUserAgent(String appendUserAgent) {
        String userAgent = webSettings.getUserAgentString();
        // Each call appends again with a space separator, so calling twice with the same text
        // duplicates it.
        webSettings.setUserAgentString(userAgent + " " + appendUserAgent);
        if (L.DEBUG) {
            L.d((Object) TAG, "UA------------------>" + webSettings.getUserAgentString());
        }
    }

    public void setWebViewClient(MMCWebViewClient webViewClient) {
        // A null argument is ignored, leaving the previously set client in place.
        if (webViewClient != null) {
            this.webViewClient = webViewClient;
            webView.setWebViewClient(webViewClient);
        }
    }

    /**
     * Also keeps the client in a field so handleActivityResult can reach it.
     */
    public void setWebChromeClient(MMCWebChromeClient chromeClient) {
        if (chromeClient != null) {
            this.chromeClient = chromeClient;
            webView.setWebChromeClient(chromeClient);
        }
    }

    public void addJsInterface(Object object, String name) {
        webView.addJavascriptInterface(object, name);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are dropped until a chrome client has been set through setWebChromeClient.
        if (chromeClient != null) {
            chromeClient.handleActivityResult(requestCode, resultCode, data);
        }
    }
}
