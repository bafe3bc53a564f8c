package com.talvavan.lingjidashi.base.lib.view.dialog;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.R;

/**
 * Tells the user that the follow succeeded; one button closes it.
 */
public class FollowSuccessDialog extends ConfirmDialog2 {

    public FollowSuccessDialog(@NonNull Activity activity, LifecycleOwner lifecycleOwner) {
        super(activity, lifecycleOwner);
        setTitleText(activity.getString(R.string.base_tip_title));
        setContentText(activity.getString(R.string.base_follow_success));
    }

    @Override
    protected void onBindView(@NonNull View view) {
        super.onBindView(view);
        view.findViewById(R.id.cancel).setVisibility(View.GONE);
    }

    /**
     * Shown over activity unless it is finishing.
     */
    public static void show(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        LifecycleOwner owner = activity instanceof LifecycleOwner ? (LifecycleOwner) activity : null;
        new FollowSuccessDialog(activity, owner).show();
    }
}
