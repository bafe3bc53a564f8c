package com.lanvovo.dashi.home.dialog;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;
import com.talvavan.lingjidashi.base.lib.view.LifecycleBaseDialog;

/**
 * Invites the user to try the tarot reading; confirming runs the guide's action.
 */
public class TarotGuideDialog extends LifecycleBaseDialog {

    private final BaseDialog.OnConfirmListener listener;

    public TarotGuideDialog(@NonNull FragmentActivity activity, BaseDialog.OnConfirmListener listener) {
        super(activity, activity);
        this.listener = listener;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_tarot_guide_dialog;
    }

    @Override
    protected int[] getDialogSize(int parentWidth, int parentHeight) {
        return new int[]{(int) (parentWidth * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT};
    }

    @Override
    protected void onBindView(@NonNull View view) {
        view.findViewById(R.id.tarot_confirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        view.findViewById(R.id.tarot_close).setOnClickListener(v -> dismiss());
    }
}
