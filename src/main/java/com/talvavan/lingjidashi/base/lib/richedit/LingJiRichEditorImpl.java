/*
 * Rich editor that drives a web-page editor inside a WebView. bindWebView records the view and its
 * Activity before the base class builds the clients. Those clients route alerts, URL loading and
 * page-finished events to the base delegates, and they start activities for result through that
 * Activity. Content and placeholder text are pushed as JavaScript strings with escaped text.
 * Values are read back by evaluateJavascript or, where that is not supported, through a JavaScript
 * alert. destroy clears the held references, after which activity results are ignored.
 */
package com.talvavan.lingjidashi.base.lib.richedit;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talvavan.lingjidashi.base.lib.constant.ApiUrl;
import com.talvavan.richeditor.BaseTalvavanRichEditor;
import com.talvavan.richeditor.ITalvavanRichEditor;
import com.talvavan.richeditor.TitleSizeEnum;

import oms.mmc.web.MMCWebChromeClient;
import oms.mmc.web.MMCWebViewClient;

import java.util.Locale;

public class LingJiRichEditorImpl extends BaseTalvavanRichEditor implements ILingJiRichEditorEx {
    /**
     * Kept so that onActivityResult can pass results back to the client that started the activity.
     */
    private MMCWebChromeClient chromeClient;
    private Activity activity;
    private WebView webView;

    @Override
    public void bindWebView(WebView webView) {
        this.webView = webView;
        // The WebView must be created with an Activity context, otherwise this cast throws
        // ClassCastException. Set before super, which creates the clients that use it.
        this.activity = (Activity) webView.getContext();
        super.bindWebView(webView);
    }

    @Override
    public void destroy() {
        super.destroy();
        this.webView = null;
        this.activity = null;
        this.chromeClient = null;
    }

    @Override
    protected WebChromeClient createWebChromeClient() {
        MMCWebChromeClient.WebViewEventCallBack callBack = new MMCWebChromeClient.WebViewEventCallBack() {
            @Override
            public void openActivityForResult(Intent intent, int requestCode) {
                // Started on the host Activity, so results arrive at that Activity's
                // onActivityResult. The Activity must call this editor's onActivityResult for them
                // to reach the chrome client.
                activity.startActivityForResult(intent, requestCode);
            }
        };

        chromeClient = new MMCWebChromeClient(activity, callBack) {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Alerts go to the base chrome delegate. This is the path taken by the alert(...)
                // scripts used where evaluateJavascript is unsupported.
                return chromeClientDelegate.handleJsAlert(view, url, message, result);
            }
        };
        return chromeClient;
    }

    @Override
    protected WebViewClient createWebViewClient() {
        return new MMCWebViewClient(activity) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The delegate is pointed at this client before each call, so it works with the
                // client that is firing the event.
                webViewClientDelegate.setWebViewClient(this);
                return webViewClientDelegate.shouldOverrideUrlLoading2(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The MMC client runs its own page-finished handling first, then the delegate runs
                // its handling.
                super.onPageFinished(view, url);
                webViewClientDelegate.setWebViewClient(this);
                webViewClientDelegate.onPageFinished2(view, url);
            }
        };
    }

    @Override
    protected String getEditorUrl() {
        // Supplies the address of the editor page to the base class.
        return ApiUrl.EDITOR_URL;
    }

    @Override
    public void setPlaceholder(String text) {
        // Null or empty text clears the placeholder. Other text is escaped so that it stays inside
        // the single-quoted literal passed to jQuery's text().
        String jsCode = "javascript:$(\".simditor-placeholder\").text('" + (TextUtils.isEmpty(text) ? "" : escapeJsString(text)) + "');";
        evaluateJs(jsCode);
    }

    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '&' || c == '%'
                    || c < 0x20 || c == 0x7f || c == '\u2028' || c == '\u2029') {
                sb.append(String.format(Locale.US, "\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    @Override
    public void setValue2(String html) {
        // Null html sets empty content. Non-null html is escaped the same way as the placeholder.
        String jsCode = "javascript:editor.setValue('" + (null == html ? "" : escapeJsString(html)) + "');";
        evaluateJs(jsCode);
    }

    @Override
    public void getValue2(ITalvavanRichEditor.OnMethodResultCallback callback) {
        // With evaluateJavascript the expression's value comes back directly. Otherwise alert()
        // carries it out through onJsAlert.
        String jsCode = supportsEvaluateJavascript() ? "javascript:editor.getValue();" : "javascript:alert(editor.getValue());";
        evaluateJsWithCallback(jsCode, callback);
    }

    @Override
    public void checkUploading(IsUploadingCallback callback) {
        // Reads the page's isUpload variable. The callback receives it as a string and parses it.
        String jsCode = supportsEvaluateJavascript() ? "javascript:isUpload;" : "javascript:alert(isUpload);";
        evaluateJsWithCallback(jsCode, callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignored after destroy or before the chrome client exists, for example when a result
        // arrives after the page was torn down.
        if (webView != null && chromeClient != null) {
            chromeClient.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void bold2() {
        // todo 暂未实现
    }

    @Override
    public void italic2() {
        // todo 暂未实现
    }

    @Override
    public void underline() {
        // todo 暂未实现
    }

    @Override
    public void insertHr() {
        // todo 暂未实现
    }

    @Override
    public void deleteLine() {
        // todo 暂未实现
    }

    @Override
    public void setTitleSize(TitleSizeEnum titleSizeEnum) {
        // todo 暂未实现
    }

    @Override
    public void insertImage2(String... urls) {
        // todo 暂未实现
    }

    @Override
    protected boolean shouldOverrideUrl(WebView view, String url) {
        return false;
    }
}
