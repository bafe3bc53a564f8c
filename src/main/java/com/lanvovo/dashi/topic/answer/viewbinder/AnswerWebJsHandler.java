package com.lanvovo.dashi.topic.answer.viewbinder;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * The bridge the answer's article page calls ("MMCWKEventClient"): when the page is ready for
 * the answer's content it says so, and the event runs on the main thread.
 */
public class AnswerWebJsHandler {

    public interface IAnswerWebJsEvent {
        void onContentReady();
    }

    private final Activity activity;
    private final IAnswerWebJsEvent event;

    public AnswerWebJsHandler(Activity activity, IAnswerWebJsEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @JavascriptInterface
    public void contentReady() {
        if (activity == null || event == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(event::onContentReady);
    }
}
