package com.lanvovo.dashi.home.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.base.StorageHelper;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleConverter;
import com.talvavan.lingjidashi.base.lib.view.LifecycleBaseDialog;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The Pro prompt of the home dialog chain (ProStep). build() shows it once and marks it shown;
 * the user's answer (confirmed, or closed) is handed to setOnConfirm, through the lifecycle set
 * with bindLifecycle.
 */
public class ProDialog extends LifecycleBaseDialog {

    public static class Result {
        private final boolean confirmed;

        Result(boolean confirmed) {
            this.confirmed = confirmed;
        }

        public boolean isConfirmed() {
            return confirmed;
        }
    }

    private final BehaviorSubject<Result> result = BehaviorSubject.create();
    private LifecycleConverter<Result> converter;

    public ProDialog(@NonNull Context context, LifecycleOwner owner) {
        super(context, owner);
        setCanceledOnTouchOutside(true);
        setOnDismissListener(dialog -> answer(false));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_pro_dialog;
    }

    @Override
    protected int[] getDialogSize(int parentWidth, int parentHeight) {
        return new int[]{(int) (parentWidth * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT};
    }

    @Override
    protected void onBindView(@NonNull View view) {
        view.findViewById(R.id.confirm).setOnClickListener(v -> {
            answer(true);
            dismiss();
        });
        view.findViewById(R.id.close).setOnClickListener(v -> dismiss());
    }

    /**
     * Shows the prompt and records that it has been shown.
     */
    public ProDialog build() {
        show();
        StorageHelper.markProShown();
        return this;
    }

    /**
     * The answer is delivered only while the given lifecycle lasts.
     */
    public ProDialog bindLifecycle(LifecycleConverter<Result> converter) {
        this.converter = converter;
        return this;
    }

    public ProDialog setOnConfirm(Consumer<Result> onResult) {
        if (converter != null) {
            result.compose(converter).subscribe(onResult);
        } else {
            result.subscribe(onResult);
        }
        return this;
    }

    /**
     * Only the first answer counts: a confirm click also dismisses, which must not add a second.
     */
    private void answer(boolean confirmed) {
        if (!result.hasValue()) {
            result.onNext(new Result(confirmed));
        }
    }
}
