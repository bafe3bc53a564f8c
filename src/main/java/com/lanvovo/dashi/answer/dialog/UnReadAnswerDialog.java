package com.lanvovo.dashi.answer.dialog;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.lanvovo.dashi.answer.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

import mmc.image.ImageLoader;

/**
 * Tells a user leaving the free chat that the teacher's answer is still unread (with its picture):
 * "view" stays in the room, "leave" closes the page.
 */
public class UnReadAnswerDialog extends CenterPopupView {

    private final Activity activity;
    private final String image;

    public UnReadAnswerDialog(Context context, Activity activity, String image) {
        super(context);
        this.activity = activity;
        this.image = image;
    }

    public static void show(Activity activity, String image) {
        new XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .asCustom(new UnReadAnswerDialog(activity, activity, image))
                .show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.answer_dialog_unread_answer;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView imageView = findViewById(R.id.answer_unread_answer_image);
        ImageLoader.getInstance().loadImage(getContext(), image, imageView, 0);
        findViewById(R.id.answer_unread_answer_view).setOnClickListener(v -> dismiss());
        findViewById(R.id.answer_unread_answer_leave).setOnClickListener(v -> {
            dismiss();
            activity.finish();
        });
    }
}
