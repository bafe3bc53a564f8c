package com.lanvovo.dashi.answer.dialog;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvovo.dashi.answer.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Offers the user free follow-up questions: a tapped question goes to onQuestion (to be sent in the
 * room) and the window closes; closing it without a question calls onClose.
 */
public class FreeInquiryDialog extends CenterPopupView {

    private final List<?> questions;
    private final Function1<String, Unit> onQuestion;
    private final Function0<Unit> onClose;

    public FreeInquiryDialog(Context context, List<?> questions, Function1<String, Unit> onQuestion, Function0<Unit> onClose) {
        super(context);
        this.questions = questions;
        this.onQuestion = onQuestion;
        this.onClose = onClose;
    }

    /**
     * @param dismissOnTouchOutside whether a tap outside closes the window (as the close button)
     */
    public static void show(Activity activity, boolean dismissOnTouchOutside, List<?> questions,
                            Function1<String, Unit> onQuestion, Function0<Unit> onClose) {
        new XPopup.Builder(activity)
                .dismissOnTouchOutside(dismissOnTouchOutside)
                .asCustom(new FreeInquiryDialog(activity, questions, onQuestion, onClose))
                .show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.answer_dialog_free_inquiry;
    }

    private boolean picked;

    @Override
    protected void onCreate() {
        super.onCreate();
        LinearLayout list = findViewById(R.id.answer_free_inquiry_list);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        if (questions != null) {
            for (Object item : questions) {
                final String question = String.valueOf(item);
                TextView view = new TextView(getContext());
                view.setText(question);
                view.setTextColor(0xFF333333);
                view.setPadding(padding, padding, padding, padding);
                view.setOnClickListener(v -> {
                    picked = true;
                    dismiss();
                    if (onQuestion != null) {
                        onQuestion.invoke(question);
                    }
                });
                list.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        findViewById(R.id.answer_free_inquiry_close).setOnClickListener(v -> dismiss());
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (!picked && onClose != null) {
            onClose.invoke();
        }
    }
}
