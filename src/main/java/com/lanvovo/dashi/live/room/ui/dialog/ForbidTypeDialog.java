package com.lanvovo.dashi.live.room.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;

/**
 * The host picks who may not speak in the room: everyone ("all") or the ordinary users
 * ("ordinary"). The choice goes to the listener and closes the dialog.
 */
public class ForbidTypeDialog extends BaseDialog {

    public interface OnForbidTypeListener {
        void onTypeSelected(String forbidType);
    }

    private final OnForbidTypeListener listener;

    public ForbidTypeDialog(@NonNull Context context, LifecycleOwner lifecycleOwner, OnForbidTypeListener listener) {
        super(context, lifecycleOwner);
        this.listener = listener;
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.addView(option(context, R.string.live_room_forbid_type_title, null));
        root.addView(option(context, R.string.live_room_forbid_type_all, "all"));
        root.addView(option(context, R.string.live_room_forbid_type_ordinary, "ordinary"));
        root.addView(option(context, R.string.base_cancel, null));
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView option(Context context, int textRes, final String type) {
        TextView view = new TextView(context);
        view.setText(textRes);
        view.setGravity(Gravity.CENTER);
        int h = DensityUtils.dp2px(context, 50f);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
        if (type != null) {
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onTypeSelected(type);
                }
                dismiss();
            });
        } else if (textRes == R.string.base_cancel) {
            view.setOnClickListener(v -> dismiss());
        }
        return view;
    }
}
