package com.lanvovo.dashi.live.room.ui.dialog.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmDialog2;

import io.reactivex.Observable;

/**
 * The room's confirm dialog, set up in one chain: title, content, the left (cancel) and right
 * (confirm) buttons and their styles. showForResult shows it and emits the button that closed it;
 * closing it otherwise ends the stream without a result.
 */
public class BaseConfirmDialog extends ConfirmDialog2 {

    private CharSequence leftText;
    private CharSequence rightText;
    private ButtonStyle leftStyle;
    private ButtonStyle rightStyle;

    public BaseConfirmDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    public BaseConfirmDialog setTitleText(Context context, @StringRes int resId) {
        setTitleText(context.getString(resId));
        return this;
    }

    public BaseConfirmDialog setContentText(Context context, @StringRes int resId) {
        setContentText(context.getString(resId));
        return this;
    }

    public BaseConfirmDialog setLeftText(Context context, @StringRes int resId) {
        leftText = context.getString(resId);
        setButtonTexts(leftText, rightText);
        return this;
    }

    public BaseConfirmDialog setRightText(Context context, @StringRes int resId) {
        rightText = context.getString(resId);
        setButtonTexts(leftText, rightText);
        return this;
    }

    public BaseConfirmDialog setLeftStyle(ButtonStyle style) {
        leftStyle = style;
        setButtonStyles(leftStyle, rightStyle);
        return this;
    }

    public BaseConfirmDialog setRightStyle(ButtonStyle style) {
        rightStyle = style;
        setButtonStyles(leftStyle, rightStyle);
        return this;
    }

    public Observable<ClickResult> showForResult() {
        return Observable.create(emitter -> {
            setOnButtonClickListener(new OnButtonClickListener() {
                @Override
                public void onConfirm() {
                    emitter.onNext(new ClickResult(true));
                }

                @Override
                public void onCancel() {
                    emitter.onNext(new ClickResult(false));
                }
            });
            setOnDismissListener(d -> emitter.onComplete());
            emitter.setCancellable(() -> {
                if (isShowing()) {
                    dismiss();
                }
            });
            show();
        });
    }
}
