package com.lanvovo.dashi.home.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.core.RewardReceiveModel;
import com.talvavan.lingjidashi.base.lib.view.LifecycleBaseDialog;

import mmc.image.ImageLoader;

/**
 * The daily reward waiting for the user: picture, prize name and tip, and a button to receive it.
 */
public class RewardDialog extends LifecycleBaseDialog {

    public interface OnReceiveListener {
        void onReceive();
    }

    private final FragmentActivity activity;
    private final RewardReceiveModel model;
    private OnReceiveListener onReceiveListener;

    public RewardDialog(@NonNull FragmentActivity activity, LifecycleOwner owner, RewardReceiveModel model) {
        super(activity, owner);
        this.activity = activity;
        this.model = model;
        setCanceledOnTouchOutside(true);
    }

    public void setOnReceiveListener(OnReceiveListener listener) {
        this.onReceiveListener = listener;
    }

    /**
     * Closes the dialog.
     */
    public void close() {
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_reward_dialog;
    }

    @Override
    protected int[] getDialogSize(int parentWidth, int parentHeight) {
        return new int[]{(int) (parentWidth * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT};
    }

    @Override
    protected void onBindView(@NonNull View view) {
        ImageLoader.getInstance().load(activity, model.getActivityImg(), (ImageView) view.findViewById(R.id.reward_image), 0);
        ((TextView) view.findViewById(R.id.reward_name)).setText(model.getPrizeName());
        ((TextView) view.findViewById(R.id.reward_tip)).setText(model.getTip());
        view.findViewById(R.id.reward_receive).setOnClickListener(v -> {
            if (onReceiveListener != null) {
                onReceiveListener.onReceive();
            }
        });
        view.findViewById(R.id.reward_close).setOnClickListener(v -> dismiss());
    }
}
