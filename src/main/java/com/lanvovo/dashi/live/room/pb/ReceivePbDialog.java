package com.lanvovo.dashi.live.room.pb;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;

/**
 * Tells the user how many pb the packet held; the button closes it.
 */
public class ReceivePbDialog extends BaseDialog {

    private final String number;

    public ReceivePbDialog(@NonNull Context context, LifecycleOwner lifecycleOwner, String number) {
        super(context, lifecycleOwner);
        this.number = number;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_tarot_list_dialog;
    }

    @Override
    protected int[] getWindowSize(int width, int height) {
        return new int[]{(int) (width * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT};
    }

    @Override
    protected void onBindView(@NonNull View view) {
        super.onBindView(view);
        TextView title = view.findViewById(R.id.live_tarot_title);
        title.setText(getContext().getString(R.string.live_pb_received, number));
        TextView confirm = view.findViewById(R.id.live_tarot_confirm);
        confirm.setText(R.string.live_tarot_result_confirm);
        confirm.setOnClickListener(v -> dismiss());
    }
}
