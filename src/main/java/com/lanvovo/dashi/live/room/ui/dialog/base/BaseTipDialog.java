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
 * 直播间提示框：一个标题、一段内容、一个确认按钮；showDialog 在关闭时发出一次结果，
 * 按钮关闭的算已确认。
 */
public class BaseTipDialog extends ConfirmDialog2 {

    public static class DialogResult {
        private final boolean confirmed;

        public DialogResult(boolean confirmed) {
            this.confirmed = confirmed;
        }

        public boolean isConfirmed() {
            return confirmed;
        }
    }

    private int type;
    private CharSequence confirmText;

    public BaseTipDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public BaseTipDialog setContent(CharSequence title, CharSequence content, CharSequence confirm) {
        setTitleText(title);
        setContentText(content);
        confirmText = confirm;
        return this;
    }

    public BaseTipDialog setContent(Context context, CharSequence title, CharSequence content) {
        return setContent(title, content, context.getString(R.string.base_my_know_the));
    }

    @Override
    protected void onBindView(@NonNull View view) {
        super.onBindView(view);
        view.findViewById(R.id.cancel).setVisibility(View.GONE);
        if (confirmText != null) {
            ((TextView) view.findViewById(R.id.confirm)).setText(confirmText);
        }
    }

    public Observable<DialogResult> showDialog() {
        return Observable.create(emitter -> {
            final boolean[] confirmed = {false};
            setOnButtonClickListener(new OnButtonClickListener() {
                @Override
                public void onConfirm() {
                    confirmed[0] = true;
                }

                @Override
                public void onCancel() {
                }
            });
            setOnDismissListener(d -> {
                emitter.onNext(new DialogResult(confirmed[0]));
                emitter.onComplete();
            });
            show();
        });
    }
}
