package com.talvavan.lingjidashi.base.lib.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;
import com.uber.autodispose.ScopeProvider;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;

/**
 * A confirm dialog with a content text, a cancel and a confirm button; it closes itself when the
 * scope it was opened in ends.
 */
public class ConfirmDialog extends BaseDialog {

    private final ScopeProvider scopeProvider;
    private CharSequence content;
    private CharSequence confirmText;
    private OnConfirmListener onConfirmListener;
    private Disposable scopeDisposable;

    public ConfirmDialog(@NonNull Context context, ScopeProvider scopeProvider) {
        super(context);
        this.scopeProvider = scopeProvider;
    }

    public ConfirmDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public ConfirmDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public ConfirmDialog setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_dialog_confirm2;
    }

    @Override
    protected void onBindView(@NonNull View view) {
        super.onBindView(view);
        view.findViewById(R.id.title).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.content)).setText(content);
        TextView confirmView = view.findViewById(R.id.confirm);
        if (!TextUtils.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        }
        confirmView.setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm();
            }
            dismiss();
        });
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
    }

    @Override
    public void show() {
        super.show();
        if (scopeProvider != null && scopeDisposable == null) {
            scopeDisposable = Completable.defer(() -> Completable.wrap(scopeProvider.requestScope()))
                    .subscribe(this::dismiss, throwable -> {
                    });
        }
    }

    @Override
    public void dismiss() {
        if (scopeDisposable != null) {
            scopeDisposable.dispose();
            scopeDisposable = null;
        }
        if (isShowing()) {
            super.dismiss();
        }
    }
}
