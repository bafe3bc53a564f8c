package com.lanvovo.dashi.live.tarot;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the tarot items that must be paid for before the reading; the button closes it.
 */
public class TarotPayDialog extends BaseDialog {

    private final List<Object> items = new ArrayList<>();

    public TarotPayDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_tarot_list_dialog;
    }

    @Override
    protected int[] getWindowSize(int width, int height) {
        return new int[]{(int) (width * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT};
    }

    public void setItems(List items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
    }

    @Override
    protected void onBindView(@NonNull View view) {
        super.onBindView(view);
        TextView title = view.findViewById(R.id.live_tarot_title);
        title.setText(R.string.live_tarot_pay_title);
        LinearLayout list = view.findViewById(R.id.live_tarot_list);
        list.removeAllViews();
        for (Object item : items) {
            TextView text = new TextView(getContext());
            text.setText(String.valueOf(item));
            list.addView(text);
        }
        TextView confirm = view.findViewById(R.id.live_tarot_confirm);
        confirm.setText(R.string.live_tarot_pay_confirm);
        confirm.setOnClickListener(v -> dismiss());
    }
}
