package com.lanvovo.dashi.service.dialog;

import android.app.Activity;

import com.lanvovo.dashi.service.R;
import com.talvavan.lingjidashi.base.lib.view.LifecycleDialog;

/**
 * The festival event's dialog: the rules when opened from the badge (no votes), or how many votes
 * the red-packet rain gave.
 */
public class AnnualFestivalDialog extends LifecycleDialog {

    public AnnualFestivalDialog(Activity activity, int voteNumber) {
        super(activity);
        setMessage(voteNumber > 0
                ? activity.getString(R.string.service_annual_festival_votes, voteNumber)
                : activity.getString(R.string.service_annual_festival_rule));
    }

    public static void show(Activity activity, int voteNumber) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AnnualFestivalDialog(activity, voteNumber).show();
    }
}
