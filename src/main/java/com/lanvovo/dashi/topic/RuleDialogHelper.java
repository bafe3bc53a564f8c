package com.lanvovo.dashi.topic;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.lib.view.LifecycleDialog;

/**
 * 社区规则说明弹窗
 */
public class RuleDialogHelper {

    /**
     * Shows the community rules and remembers that they were shown; with isShowVipTips the
     * member note is added under the rules.
     */
    public static void showRuleDialog(Activity activity, LifecycleOwner lifecycleOwner, boolean isShowVipTips) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String message = activity.getString(R.string.topic_rule_content);
        if (isShowVipTips) {
            message = message + "\n" + activity.getString(R.string.topic_rule_vip_tip);
        }
        LifecycleDialog dialog = new LifecycleDialog(activity, lifecycleOwner);
        dialog.setMessage(message);
        dialog.setButtonText(activity.getString(R.string.topic_rule_confirm));
        dialog.setOnConfirmListener(() -> TopicShowRuleStore.setShowRule(true));
        dialog.show();
    }
}
