package com.lanvovo.dashi.answer.dialog;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lanvovo.dashi.answer.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import mmc.image.ImageLoader;

/**
 * Asks a user leaving the free chat to rate the teacher (1 to 5 stars); the stars go to the
 * callback on submit.
 */
public class EvaluateDialog extends CenterPopupView {

    private final String avatar;
    private final String nickname;
    private final Function1<Integer, Unit> callback;

    public EvaluateDialog(Context context, String avatar, String nickname, Function1<Integer, Unit> callback) {
        super(context);
        this.avatar = avatar;
        this.nickname = nickname;
        this.callback = callback;
    }

    public static void show(Activity activity, String avatar, String nickname, Function1<Integer, Unit> callback) {
        new XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .asCustom(new EvaluateDialog(activity, avatar, nickname, callback))
                .show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.answer_dialog_evaluate;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView avatarView = findViewById(R.id.answer_evaluate_avatar);
        ImageLoader.getInstance().loadImage(getContext(), avatar, avatarView, 0);
        TextView nameView = findViewById(R.id.answer_evaluate_name);
        nameView.setText(nickname);
        RatingBar ratingBar = findViewById(R.id.answer_evaluate_rating);
        findViewById(R.id.answer_evaluate_submit).setOnClickListener(v -> {
            int stars = Math.max(1, Math.round(ratingBar.getRating()));
            dismiss();
            if (callback != null) {
                callback.invoke(stars);
            }
        });
    }
}
