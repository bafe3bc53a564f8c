package com.lanvovo.dashi.live.room.ui.dialog.base;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmDialog2;

import io.reactivex.Observable;

/**
 * A tip with a title, a message and one button; showForResult shows it and emits once the button
 * is pressed.
 */
public class TipDialog extends ConfirmDialog2 {

    /**
     * The tip was acknowledged with its button.
     */
    public static class Result {
    }

    private CharSequence buttonText;

    public TipDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    public TipDialog setTexts(Context context, CharSequence title, CharSequence content) {
        setTitleText(title);
        setContentText(content);
        return this;
    }

    public TipDialog setTextsWithButton(CharSequence title, CharSequence content, CharSequence button) {
        setTitleText(title);
        setContentText(content);
        buttonText = button;
        return this;
    }

    @Override
    protected void onBindView(@NonNull View view) {
        super.onBindView(view);
        view.findViewById(R.id.cancel).setVisibility(View.GONE);
        if (buttonText != null) {
            ((TextView) view.findViewById(R.id.confirm)).setText(buttonText);
        }
    }

    public Observable<Result> showForResult() {
        return Observable.create(emitter -> {
            setOnButtonClickListener(new OnButtonClickListener() {
                @Override
                public void onConfirm() {
                    emitter.onNext(new Result());
                }

                @Override
                public void onCancel() {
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
