package com.lanvovo.dashi.dailyactivity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.dailyactivity.model.CommandModel;
import com.talvavan.lingjidashi.base.lib.view.LifecycleBaseDialog;

/**
 * Shows what a copied command stands for and asks the user to open it.
 */
public class CommandConfirmDialog extends LifecycleBaseDialog {

    public interface OnConfirmListener {
        void onConfirm();
    }

    private TextView titleText;
    private TextView contentText;
    private TextView confirmButton;

    public CommandConfirmDialog(@NonNull Context context, LifecycleOwner owner) {
        super(context, owner);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dailyactivity_command_confirm;
    }

    @Override
    protected int[] getDialogSize(int parentWidth, int parentHeight) {
        return new int[]{(int) (parentWidth * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT};
    }

    @Override
    protected void onBindView(@NonNull View view) {
        titleText = view.findViewById(R.id.title);
        contentText = view.findViewById(R.id.text);
        confirmButton = view.findViewById(R.id.confirm);
        view.findViewById(R.id.close).setOnClickListener(v -> dismiss());
    }

    /**
     * Must run after the views are bound (after show or create).
     */
    public void bind(CommandModel model, OnConfirmListener listener) {
        if (titleText == null) {
            create();
        }
        titleText.setText(model.getTitle());
        contentText.setText(model.getContent());
        confirmButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }
}
