package com.talvavan.lingjidashi.base.lib.view.dialog;

import androidx.fragment.app.FragmentActivity;

import com.talvavan.lingjidashi.base.R;
import oms.mmc.util.ActivityUtil;

/**
 * 关注成功后的引导：告诉用户开播时会收到提醒
 */
public final class FollowGuideDialog {

    private FollowGuideDialog() {
    }

    public static void show(FragmentActivity activity) {
        if (activity == null || ActivityUtil.isActivityFinished(activity)) {
            return;
        }
        CommonDialog dialog = new CommonDialog(activity, activity);
        dialog.setTitleText(activity.getString(R.string.base_follow_guide_title));
        dialog.setMessage(activity.getString(R.string.base_follow_guide_content));
        dialog.setOnConfirm(dialog::dismiss);
        dialog.show();
    }
}
