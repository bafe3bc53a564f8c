package com.lanvovo.dashi.reward;

import android.content.Intent;

import com.talvavan.lingjidashi.base.lib.datacollect.StatisticsourceModel;

/**
 * The gift panel as its host page drives it: opened for a reward source, the recharge it leads
 * to, and the page's results and back key handed on.
 */
public interface IRewardPanel {

    /**
     * The panel opens for this source; the reward goes to the teacher of sendTeacherId.
     */
    void onRewardSourceSelected(StatisticsourceModel model, String payFrom, String sendTeacherId);

    /**
     * The balance is short (or recharge was asked for): the recharge page opens with this token.
     */
    void onRewardResult(boolean isStartLoveLesson, String payParamToken);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * True when the panel took the back key (it was open and closes).
     */
    boolean onBackPressed();
}
