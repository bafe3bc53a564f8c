package oms.mmc.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The library's WebChromeClient: a page's file input opens the system picker through the
 * WebViewEventCallBack, and the picked file goes back to the page when the activity passes its
 * result to handleActivityResult.
 */
public class MMCWebChromeClient extends WebChromeClient {

    public static final int REQUEST_CODE_FILE_CHOOSER = 0x3f1;

    /**
     * How the web layer starts a screen for a result; the host activity or fragment does it.
     */
    public interface WebViewEventCallBack {
        void openActivityForResult(Intent intent, int requestCode);
    }

    protected Activity activity;
    protected WebViewEventCallBack callBack;
    private ValueCallback<Uri[]> filePathCallback;

    public MMCWebChromeClient(Activity activity, WebViewEventCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (callBack == null) {
            return false;
        }
        if (this.filePathCallback != null) {
            // A chooser left open answers nothing, so the page can ask again.
            this.filePathCallback.onReceiveValue(null);
        }
        this.filePathCallback = filePathCallback;
        Intent intent = fileChooserParams != null ? fileChooserParams.createIntent()
                : new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*");
        callBack.openActivityForResult(intent, REQUEST_CODE_FILE_CHOOSER);
        return true;
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_FILE_CHOOSER || filePathCallback == null) {
            return;
        }
        filePathCallback.onReceiveValue(FileChooserParams.parseResult(resultCode, data));
        filePathCallback = null;
    }

    /**
     * The host activity's result, under the name the rich editor passes it with.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        handleActivityResult(requestCode, resultCode, data);
    }
}
