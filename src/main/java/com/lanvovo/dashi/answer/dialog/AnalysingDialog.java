package com.lanvovo.dashi.answer.dialog;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.lanvovo.dashi.answer.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Shown to a user leaving the free chat while the teacher is still analysing the question: the
 * server's text, with "keep waiting" (stay in the room) and "leave" (close the page).
 */
public class AnalysingDialog extends CenterPopupView {

    private final Activity activity;
    private final String text;

    public AnalysingDialog(Context context, Activity activity, String text) {
        super(context);
        this.activity = activity;
        this.text = text;
    }

    public static void show(Activity activity, String text) {
        new XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .asCustom(new AnalysingDialog(activity, activity, text))
                .show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.answer_dialog_analysing;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView textView = findViewById(R.id.answer_analysing_text);
        textView.setText(text);
        findViewById(R.id.answer_analysing_wait).setOnClickListener(v -> dismiss());
        findViewById(R.id.answer_analysing_leave).setOnClickListener(v -> {
            dismiss();
            activity.finish();
        });
    }
}
