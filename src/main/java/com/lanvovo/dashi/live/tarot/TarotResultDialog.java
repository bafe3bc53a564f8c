package com.lanvovo.dashi.live.tarot;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.model.TarotModel;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;

import java.util.ArrayList;
import java.util.List;

import mmc.image.ImageLoader;

/**
 * Shows the drawn tarot cards (picture, name and meaning); the button closes it. When
 * cancelable is false, only the button closes it.
 */
public class TarotResultDialog extends BaseDialog {

    private final List<TarotModel> tarotList = new ArrayList<>();

    public TarotResultDialog(@NonNull Context context, LifecycleOwner lifecycleOwner, boolean cancelable) {
        super(context, lifecycleOwner);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_tarot_list_dialog;
    }

    @Override
    protected int[] getWindowSize(int width, int height) {
        return new int[]{(int) (width * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT};
    }

    public void setTarotList(List<TarotModel> list) {
        tarotList.clear();
        if (list != null) {
            tarotList.addAll(list);
        }
    }

    @Override
    protected void onBindView(@NonNull View view) {
        super.onBindView(view);
        TextView title = view.findViewById(R.id.live_tarot_title);
        title.setText(R.string.live_tarot_result_title);
        LinearLayout list = view.findViewById(R.id.live_tarot_list);
        list.removeAllViews();
        for (TarotModel tarot : tarotList) {
            ImageView image = new ImageView(getContext());
            int size = (int) (getContext().getResources().getDisplayMetrics().density * 96);
            list.addView(image, new LinearLayout.LayoutParams(size, size));
            ImageLoader.getInstance().loadImage(getContext(), tarot.getImage(), image, 0);
            TextView name = new TextView(getContext());
            name.setText(tarot.getName());
            list.addView(name);
            TextView content = new TextView(getContext());
            content.setText(tarot.getContent());
            list.addView(content);
        }
        TextView confirm = view.findViewById(R.id.live_tarot_confirm);
        confirm.setText(R.string.live_tarot_result_confirm);
        confirm.setOnClickListener(v -> dismiss());
    }
}
