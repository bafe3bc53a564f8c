/*
 * Keeps one shared ten-second countdown that, when it ends, requests a live room recommendation
 * and shows it in a popup. show cancels any running countdown and open popup, returns early for a
 * logged-out user when fromMe is set, then starts the timer. onFinish hands off to loadRecommend,
 * which stores the shown popup so dismissPopup and cancel can close it later.
 */
package com.lanvovo.dashi.service.dialog

import android.os.CountDownTimer
import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.service.LiveRoomService
import com.talvavan.base.ext.bindLifecycle
import com.talvavan.base.ext.isNotNull
import com.talvavan.base.ext.ioToMain
import com.talvavan.lingjidashi.base.lib.base.LibBase
import com.talvavan.lingjidashi.base.lib.constant.EventTracker
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil
import com.lxj.xpopup.core.BasePopupView

/**
 * Counts down ten seconds, then loads a live room recommendation and shows it in a popup.
 */
class LiveRecommendTimer private constructor(
        val activity: FragmentActivity,
        fromMe: Boolean = false
) : CountDownTimer(10000, 1000) {

    /**
     * Popup from the last successful load; cleared only by dismissPopup.
     */
    private var popupView: BasePopupView? = null

    companion object {
        @JvmStatic
        @JvmOverloads
        fun show(activity: FragmentActivity, fromMe: Boolean = true) {
            // Cancelling first means repeated calls restart the full ten seconds rather than
            // leaving an older countdown running.
            cancel()
            if (fromMe && !LibBase.isLoggedIn()) return
            if (null == instance || instance?.activity !== activity) {
                // One timer is kept and reused while the activity stays the same, so its fromMe
                // comes from the first call with that activity.
                instance = LiveRecommendTimer(activity, fromMe)
            }
            instance?.start()
        }

        @JvmStatic
        @JvmName("cancelTimer")
        fun cancel() {
            instance?.cancel()
            instance?.dismissPopup()
        }

        /**
         * Replaced only when show receives a different activity, compared by reference.
         */
        private var instance: LiveRecommendTimer? = null
    }

    override fun onFinish() {
        loadRecommend()
    }

    override fun onTick(millisUntilFinished: Long) {
    }

    private fun loadRecommend() {
        // Closes any popup left from an earlier load so two are never stacked.
        dismissPopup()
        val observable = LiveRoomService.getLiveRoomRecommend(activity, "TAG")
        observable.ioToMain()
                .bindLifecycle(activity)
                .subscribe({
                    // Needs both success and non-null data; otherwise no event is sent and no
                    // popup appears.
                    if (it.success() && it.data.isNotNull()) {
                        EventTracker.onEvent("homepage_live_windows", "首页_直播推荐弹窗")
                        LibBase.markShown()
                        popupView = RecommendLiveDialog.show(activity, it.data)
                    }
                }, {
                    ToastUtil.showToast(activity, it.message)
                })
    }

    private fun dismissPopup() {
        // A popup that is no longer showing keeps its reference here.
        if (popupView.isNotNull() && popupView?.isShow()!!) {
            popupView?.dismiss()
            popupView = null
        }
    }
}
