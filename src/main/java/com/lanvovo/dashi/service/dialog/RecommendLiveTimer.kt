/*
 * Runs a ten-second countdown and, when it ends, requests a live room recommendation and shows it
 * as a popup dialog. One shared timer is kept in the companion: show() creates it or replaces it
 * when a different activity is passed, then starts it, and cancel() stops it. When the countdown
 * finishes, the request result goes to showRecommendDialog on success or to handleError on
 * failure.
 */
package com.lanvovo.dashi.service.dialog

import android.os.CountDownTimer
import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.service.LiveRecommendService
import com.lanvovo.dashi.service.mine.model.LiveRoomRecommendModel
import com.talvavan.base.ext.ioToMain
import com.talvavan.base.ext.bindLifecycle
import com.talvavan.base.ext.isNotNull
import com.talvavan.lingjidashi.base.lib.activityprovider.ActivityProvider
import com.talvavan.lingjidashi.base.lib.constant.EventTracker
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil
import com.talvavan.lingjidashi.base.lib.xpopup.PopupHelper

/**
 * @Description 推荐直播弹窗
 * 倒计时10s结束后请求直播推荐并弹出
 */
class RecommendLiveTimer private constructor(val activity: FragmentActivity, filterCDStatus: Boolean = false) :
    CountDownTimer(MAX_SHOW_TIME, COUNT_DOWN_STEP) {

    companion object {
        //倒计时总时长10s
        private const val MAX_SHOW_TIME = 10 * 1000L

        //时间步长1s
        private const val COUNT_DOWN_STEP = 1000L

        /**
         * Null until the first show() call; cancel() does not clear it, so a later show() with the
         * same activity restarts this same timer.
         */
        private var instance: RecommendLiveTimer? = null

        /**
         * 取消倒计时
         */
        @JvmStatic
        @JvmName("cancelTimer")
        fun cancel() {
            // Does nothing if show() has never been called.
            instance?.cancel()
        }

        /**
         * 接口请求错误处理
         */
        private fun handleError(recommendLiveTimer: RecommendLiveTimer, throwable: Throwable) {
            // The toast uses the activity stored in the timer, which may no longer be the one in
            // front.
            ToastUtil.showToast(recommendLiveTimer.activity, throwable.message)
        }

        /**
         * 展示直播推荐弹窗
         */
        private fun showRecommendDialog(httpModel: HttpModel<LiveRoomRecommendModel>) {
            // A failed or empty response shows nothing and reports nothing.
            if (httpModel.success() && httpModel.data.isNotNull()) {
                //首页_直播推荐弹窗
                EventTracker.onEvent("homepage_live_windows", "\u9996\u9875_\u76f4\u64ad\u63a8\u8350\u5f39\u7a97")
                // The dialog is attached to whichever activity is in front now, not to the one
                // that started the timer.
                val currentActivity = ActivityProvider.getInstance().currentActivity
                PopupHelper.showDialog(currentActivity, true, RecommendLiveDialog(currentActivity, httpModel.data as LiveRoomRecommendModel))
            }
        }

        /**
         * 首次调用或页面变化时创建计时器，之后开始倒计时
         */
        @JvmStatic
        @JvmOverloads
        fun show(activity: FragmentActivity, filterCDStatus: Boolean = true) {
            // The timer is created again whenever the activity changes, so an earlier activity
            // is not kept; the flag passed in is ignored.
            if (instance == null || instance?.activity != activity) {
                // Stops the old countdown so the replaced timer cannot still reach onFinish and
                // make a second request.
                instance?.cancel()
                instance = RecommendLiveTimer(activity, false)
            }
            instance?.start()
        }
    }


    /**
     * The countdown ignores each one-second tick; only the end matters.
     */
    override fun onTick(millisUntilFinished: Long) {

    }

    override fun onFinish() {
        //执行获取直播接口
        loadRecommend()
    }


    /**
     * 直播弹窗展示
     */
    private fun loadRecommend() {
        // The subscription is tied to the activity's lifecycle through bindLifecycle.
        LiveRecommendService.getLiveRoomRecommend(activity, "TAG")
            .ioToMain()
            .bindLifecycle(activity)
            .subscribe({ Companion.showRecommendDialog(it) }, { Companion.handleError(this, it) })
    }

}
