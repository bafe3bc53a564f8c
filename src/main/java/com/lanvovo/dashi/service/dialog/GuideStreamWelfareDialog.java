package com.lanvovo.dashi.service.dialog;

import android.app.Activity;

import com.lanvovo.dashi.service.R;
import com.talvavan.lingjidashi.base.lib.view.LifecycleDialog;

/**
 * Shown once after a paid voice call ends: tells the user the call's welfare is theirs.
 */
public class GuideStreamWelfareDialog extends LifecycleDialog {

    public GuideStreamWelfareDialog(Activity activity) {
        super(activity);
        setMessage(activity.getString(R.string.service_guide_stream_welfare));
    }

    public static void show(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new GuideStreamWelfareDialog(activity).show();
    }

    public static void showDialog(Activity activity) {
        show(activity);
    }
}
