/*
 * Drives a rich text editor hosted in a WebView: bindWebView sets up the view, installs clients
 * that pass page-finish, URL-override and alert events to two inner delegates, and loads the
 * subclass's editor URL. Script calls wait in runJsWhenReady until the page-finish delegate sets
 * pageLoaded. They then run through evaluateJavascript, or on older platforms through loadUrl,
 * with the answer read back from a JS alert. Every result passes through parseJsResult. Uploads
 * can compress images with Flora, then post each file with MMCHttp, keeping tags so destroy can
 * cancel them.
 */
package com.talvavan.richeditor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talvavan.richeditor.util.CharsetUtil;
import com.lzy.okgo.MMCHttp;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oms.mmc.lib.Flora;
import oms.mmc.lib.callback.Callback;
import oms.mmc.lib.task.CompressTaskBuilder;

public abstract class BaseTalvavanRichEditor implements ITalvavanRichEditor {
    private WebView webView;
    /**
     * Holds result callbacks for the alert-based path, keyed by page URL, so each URL has at most
     * one pending callback and a newer call replaces the older one.
     */
    private HashMap<String, OnMethodResultCallback> jsCallbacks;
    /**
     * Set only by onPageFinished2, and true only while the last finished page is the editor URL;
     * runJsWhenReady keeps polling while it is false.
     */
    private boolean pageLoaded = false;
    /**
     * Request tags from uploadFiles, cancelled one by one in destroy; a tag is added once per
     * uploaded file, so one option tag can appear several times.
     */
    private ArrayList<Object> httpTags;
    /**
     * Flora tags used for compression without an Activity context, so destroy can cancel those
     * tasks.
     */
    private ArrayList<String> floraTags;
    private OnCursorMoveListener cursorMoveListener;
    private AfterInitialLoadListener afterInitialLoadListener;
    private TitleSizeEnum titleSize = TitleSizeEnum.H0;
    private OnTitleSizeChangeListener titleSizeListener;

    protected RichEditorWebChromeClientDelegate chromeClientDelegate = new RichEditorWebChromeClientDelegate();
    protected EditorWebViewClientDelegate webViewClientDelegate = new EditorWebViewClientDelegate();

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void bindWebView(final WebView webView) {
        this.webView = webView;
        onAttachActivity((Activity) webView.getContext());
        if (jsCallbacks == null) {
            jsCallbacks = new HashMap<>(16);
        }
        if (httpTags == null) {
            httpTags = new ArrayList<>();
        }
        if (floraTags == null) {
            floraTags = new ArrayList<>();
        }
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Runs after the defaults above, so a subclass can override scrolling-independent settings
        // such as encoding or JavaScript.
        configureSettings(settings);

        // Both clients must be installed before loadUrl, otherwise the first onPageFinished would
        // never reach the delegate and pageLoaded would stay false.
        webView.setWebChromeClient(createWebChromeClient());
        webView.setWebViewClient(createWebViewClient());

        String editorUrl = getEditorUrl();
        webView.loadUrl(editorUrl);

        // Remote WebView debugging follows the agent callback's shouldIntercept flag; with no
        // callback registered the setting is left unchanged.
        TalvavanRichEditorAgent agent = TalvavanRichEditorAgent.getInstance();
        TalvavanRichEditorAgent.Callback callback = agent.getCallback();
        if (callback != null) {
            boolean shouldIntercept = callback.shouldIntercept();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                WebView.setWebContentsDebuggingEnabled(shouldIntercept);
            }
        }
    }

    /**
     * Hook called from bindWebView with the WebView's context cast to Activity, before any
     * settings are applied.
     */
    protected void onAttachActivity(Activity activity) {

    }

    protected void configureSettings(WebSettings settings) {

    }

    /**
     * Cancels pending upload requests and compression tasks first, then destroys the WebView and
     * detaches it from its parent; afterwards webView is null, so later script calls would fail.
     */
    @Override
    public void destroy() {
        if (httpTags != null) {
            for (Object tag : httpTags) {
                MMCHttp.getInstance().cancelTag(tag);
            }
        }
        if (floraTags != null) {
            for (String tag : floraTags) {
                Flora.cancelTask(tag);
            }
        }
        if (webView != null) {
            webView.destroy();
            ViewParent parent = webView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView = null;
        }
    }

    /**
     * Ignores calls with isTitle false. The listener receives the previous size, the new size, and
     * whether the new size is H0, for example H2 to H0 gives (H2, H0, true).
     */
    protected void setTitleSize(boolean isTitle, TitleSizeEnum titleSize) {
        if (isTitle) {
            TitleSizeEnum oldSize = this.titleSize;
            this.titleSize = titleSize;
            if (titleSizeListener != null) {
                titleSizeListener.onTitleSizeChange(oldSize, titleSize, this.titleSize == TitleSizeEnum.H0);
            }
        }
    }

    @Override
    public void uploadImage(TalvavanRichEditorUploadOption option, TalvavanRichEditorImageCompressOption cOption, final TalvavanRichEditorImageCompressCallback callback) {
        // A null option is rejected at once, while a null callback is only rejected later inside
        // uploadFiles.
        if (option == null) {
            throw new NullPointerException("TalvavanRichEditorUploadOption 不能为空！");
        }

        final String fileKey = option.getFileKey();
        final List<File> files = option.getFiles();

        if (cOption == null) {
            // With no compression option, a default one with compression disabled is built, so the
            // original files go straight to uploadFiles.
            cOption = TalvavanRichEditorImageCompressOption.Builder.create().setConfig(Bitmap.Config.ARGB_4444).setQuality(files.size()).setEnable(false).build();
        }

        if (cOption.getEnable()) {
            callback.onCompressing();
            final String tag = cOption.getOutputName();
            Context context = cOption.getContext();
            CompressTaskBuilder builder;
            // An Activity context ties the task to that Activity; otherwise the output name
            // becomes the tag and is recorded so destroy can cancel it.
            if (context instanceof Activity) {
                builder = Flora.withActivity((Activity) context);
            } else {
                builder = Flora.withTag(tag);
                floraTags.add(tag);
            }
            builder.setQuality(cOption.getQuality())
                    .setCacheDir(cOption.getCacheDir())
                    .setConfig(cOption.getConfig())
                    .setFiles(files)
                    .execute(new Callback<List<String>>() {

                        @Override
                        public void onSuccess(List<String> task) {
                            callback.onCompressSuccess(tag);
                            callback.onCompressFinish(tag, true);
                            // Compressed output comes back as path strings, which are turned into
                            // Files before upload, so the uploaded files are the compressed
                            // copies.
                            List<File> files = new ArrayList<>();
                            for (String path : task) {
                                files.add(new File(path));
                            }

                            uploadFiles(option, fileKey, files, callback);
                        }

                        @Override
                        public void onComplete() {
                            callback.onCompressFailed(tag);
                            callback.onCompressFinish(tag, false);
                        }
                    });
        } else {
            uploadFiles(option, fileKey, option.getFiles(), callback);
        }
    }

    /**
     * Sends one POST per file rather than one multipart request for all files; each request
     * carries the same URL, headers, params and tag from the option.
     */
    private void uploadFiles(TalvavanRichEditorUploadOption option, String fileKey, List<File> files, final TalvavanRichEditorUploadCallback callback) {
        if (callback == null) {
            throw new NullPointerException("TalvavanRichEditorImageCompressCallback不能为空！");
        }

        for (final File file : files) {
            callback.onFileReady(file);
            final Object tag = option.getTag();
            if (tag != null) {
                httpTags.add(tag);
            }

            String url = option.getUrl();
            Map<String, Object> map = option.getHeaders();
            HttpHeaders headers = new HttpHeaders();
            // Every header and param value is converted with String.valueOf, so an Integer 5 is
            // sent as "5" and a null value as "null".
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                headers.put(key, String.valueOf(value));
            }

            Map<String, Object> paramMap = option.getParams();
            HttpParams params = new HttpParams();
            for (Map.Entry<String, Object> entry : paramMap.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                params.put(key, String.valueOf(value));
            }

            PostRequest postRequest = MMCHttp.post(url).tag(tag);
            postRequest.headers(headers);
            postRequest.params(params);
            ArrayList<File> fileList = new ArrayList<>();
            fileList.add(file);
            // The single file is sent under fileKey as its own one-element list.
            postRequest.addFileParams(fileKey, fileList);

            postRequest.execute(new StringCallback() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    callback.onUploadStart(request.getTag());
                }

                @Override
                public void onSuccess(Response<String> response) {
                    callback.onUploadResponse(tag, response.body());
                    callback.onUploadSuccess(tag);
                }

                @Override
                public void onError(Response<String> response) {
                    callback.onUploadError(tag, response.getException());
                }

                @Override
                public void onFinish() {
                }

                @Override
                public void uploadProgress(Progress progress) {
                    // Progress fraction runs from 0 to 1 and is reported as a percentage, for
                    // example 0.25 becomes 25.
                    callback.onUploadProgress(tag, progress, progress.fraction * 100);
                }
            });
        }
    }

    @Override
    public void getValueWithId(int id, final OnMethodResultCallback callback) {
        // Builds a lookup of the src attribute of the id-th img element, for example id 2 gives
        // document.getElementsByTagName('img')[2].getAttribute('src'); no bounds check is done
        // before the script runs.
        String js = "document.getElementsByTagName('img')[" + id + "].getAttribute('src')";
        runJsWhenReady(js, new OnMethodResultCallback() {
            @Override
            public void onMethodResult(String result) {
                if ((callback) != null) {
                    parseJsResult(callback, result);
                }
            }
        });
    }

    protected abstract String getEditorUrl();

    protected WebViewClient createWebViewClient() {
        // Each event first hands the delegate this client object, so the delegate can fall back to
        // it in shouldOverrideUrlLoading2.
        return new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                webViewClientDelegate.setWebViewClient(this);
                webViewClientDelegate.onPageFinished2(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webViewClientDelegate.setWebViewClient(this);
                return webViewClientDelegate.shouldOverrideUrlLoading2(view, url);
            }
        };
    }

    protected WebChromeClient createWebChromeClient() {
        return new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // The delegate's return value, true, marks the alert as handled, so no dialog is
                // shown for it.
                super.onJsAlert(view, url, message, result);
                return chromeClientDelegate.handleJsAlert(view, url, message, result);
            }
        };
    }

    protected void evaluateJs(final String js) {
        runJsWhenReady(js, null);
    }

    /**
     * Reposts itself every 100 ms through the WebView until pageLoaded is true; there is no limit,
     * so it polls for as long as the editor page has not finished loading.
     */
    protected void runJsWhenReady(final String js, final OnMethodResultCallback callback) {

        if (pageLoaded) {
            evaluateJsWithCallback(js, callback);
        } else {
            // retry until the editor page has finished loading
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    runJsWhenReady(js, callback);
                }
            }, 100);
        }
    }

    protected void evaluateJsWithCallback(final String js, final OnMethodResultCallback callback) {
        if (supportsEvaluateJavascript()) {
            webView.evaluateJavascript(js, new ValueCallback() {
                @Override
                public void onReceiveValue(Object value) {
                    parseResult((String) value);
                }

                public void parseResult(String result) {
                    parseJsResult(callback, result);
                }
            });
        } else {
            // the result comes back through onJsAlert
            jsCallbacks.put(getEditorUrl(), callback);
            // The callback is stored under the editor URL, and handleJsAlert looks it up by the
            // alert's page URL, so both must match for the result to arrive.
            webView.loadUrl(js);
        }

    }

    /**
     * evaluateJavascript exists from KitKat on; below that the alert-based path is used.
     */
    protected boolean supportsEvaluateJavascript() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    private void parseJsResult(OnMethodResultCallback callback, String result) {
        // evaluateJavascript returns JSON text, so "\"a.png\"" becomes a.png and both an empty
        // value and "\"\"" become empty strings.
        if (TextUtils.isEmpty(result) || "\"\"".equals(result)) {
            result = "";
        } else if (result.startsWith("\"") && result.endsWith("\"")) {
            result = result.substring(1, result.length() - 1);
        }
        result = CharsetUtil.unescape(result);
        // After unescaping, every backslash is removed, so a\\b becomes ab.
        result = result.replaceAll("\\\\", "");
        // A JS null arrives as the text null and is turned into an empty string, so callers never
        // see it.
        if ("null".equals(result)) {
            result = "";
        }
        if (callback != null) {
            callback.onMethodResult(result);
        }
    }

    @Override
    public void setAfterInitialLoadListener(AfterInitialLoadListener afterInitialLoadListener) {
        this.afterInitialLoadListener = afterInitialLoadListener;
    }

    @Override
    public void setOnCursorMoveListener(OnCursorMoveListener cursorMoveListener) {
        this.cursorMoveListener = cursorMoveListener;
    }

    @Override
    public void setOnTitleSizeChangeListener(OnTitleSizeChangeListener titleSizeListener) {
        this.titleSizeListener = titleSizeListener;
    }

    public OnCursorMoveListener getCursorMoveListener() {
        return cursorMoveListener;
    }

    protected abstract boolean shouldOverrideUrl(WebView view, String url);

    public class EditorWebViewClientDelegate {
        private WebViewClient webViewClient;

        public void setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
        }

        /**
         * pageLoaded becomes true only when the finished URL matches the editor URL, ignoring
         * case. Any other page that finishes sets it back to false, and the listener is told which
         * way it went.
         */
        public void onPageFinished2(WebView view, String url) {
            pageLoaded = url.equalsIgnoreCase(getEditorUrl());
            if (afterInitialLoadListener != null) {
                afterInitialLoadListener.onAfterInitialLoad(pageLoaded);
            }
        }

        /**
         * The subclass's shouldOverrideUrl is asked first; if it returns true, the load is blocked
         * without going to the stored client.
         */
        public boolean shouldOverrideUrlLoading2(WebView view, String url) {
            if (shouldOverrideUrl(view, url)) {
                return true;
            }
            return webViewClient.shouldOverrideUrlLoading(view, url);
        }
    }

    public class RichEditorWebChromeClientDelegate {

        /**
         * Any callback stored for the alert's page URL gets the parsed message. The alert is
         * always confirmed and reported as handled, even when no callback matches.
         */
        public boolean handleJsAlert(WebView view, String url, String message, JsResult result) {
            OnMethodResultCallback callback = jsCallbacks.get(url);
            if (callback != null) {
                parseJsResult(callback, message);
            }
            result.confirm();
            return true;
        }

    }
}
