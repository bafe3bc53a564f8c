package com.lanvovo.dashi.home.dialog

import android.os.CountDownTimer
import com.lanvovo.dashi.service.LiveRoomService
import com.lanvovo.dashi.service.dialog.TalkingOutRecommendDialog
import com.talvavan.base.ext.bindLifecycle
import com.talvavan.base.ext.ioToMain
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity
import com.talvavan.lingjidashi.base.lib.base.LibBase

/**
 * On the talking-out page: after ten seconds, loads a teacher recommendation and shows it in the
 * talking-out recommendation dialog (type 2: the talking-out page). Logged-out users get none.
 */
class TalkingOutRecommendTimer(val activity: BaseLingJiActivity) : CountDownTimer(10000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        if (!LibBase.isLoggedIn()) {
            return
        }
        LiveRoomService.getLiveRoomRecommend(activity, "TalkingOutRecommendTimer")
            .ioToMain()
            .bindLifecycle(activity)
            .subscribe({
                if (it.success() && it.data != null && !activity.isFinishing) {
                    TalkingOutRecommendDialog.show(activity, it.data, 2) {}
                }
            }, {
            })
    }
}
