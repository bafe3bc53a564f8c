/*
 * Drives a chain of room pop-ups that nudge a user who is not seated to use a free consult card,
 * use free mic time or take a seat. handle() seeds the list with a Guider, which may show a guide
 * dialog. After DELAY_TIME seconds it calls refreshInterceptors, which drops the head, appends the
 * sources whose conditions hold and relinks the list. linkInterceptors points each entry at the
 * next and starts the first; a source whose condition fails passes control straight on, while a
 * shown dialog passes it on only when its auto-dismiss timer fires. refresh() calls
 * clearInterceptors so old timers are disposed before entries are replaced.
 */
package com.lanvovo.dashi.live.room.ui.dialog

import android.graphics.Color
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.live.LiveRequestApi
import com.lanvovo.dashi.live.LiveRoomTracker
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.reward.drawer.RewardInjotDrawerHelper
import com.talvavan.base.ext.bindLifecycle
import com.talvavan.base.ext.getFormatString
import com.talvavan.base.ext.getString
import com.talvavan.base.ext.ioToMain
import com.talvavan.base.ext.isNotNull
import com.talvavan.base.ext.isNull
import com.talvavan.lingjidashi.base.lib.constant.EventTracker
import com.talvavan.lingjidashi.base.lib.core.AppConfig
import com.talvavan.lingjidashi.base.lib.core.UserCenter
import com.talvavan.lingjidashi.base.lib.utils.RxUtil.delayed
import com.talvavan.lingjidashi.base.lib.utils.SpanBuilder
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmDialog4
import com.lanvovo.dashi.live.room.ui.component.ComponentProvider
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SeatUpDialogHandler(val activity: FragmentActivity, private val componentProvider: ComponentProvider?, val isHost: Boolean) {
    /**
     * Makes handle() take effect once per handler; a second call returns without adding another
     * Guider.
     */
    private var handled = false
    /**
     * Ordered chain; lateinit, so calling clearInterceptors or refreshInterceptors before handle()
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mInterceptor: MutableList<Interceptor>

    private fun linkInterceptors() {
        if (mInterceptor.isNotEmpty()) {
            // Each entry but the last receives its successor; with [ConsultCardSource,
            // FreeUpSitSource, SeatUpSource] the first two point at the next and SeatUpSource gets
            // none.
            mInterceptor.forEachIndexed { index, interceptor ->
                if (index < mInterceptor.size - 1) {
                    interceptor.intercept(mInterceptor[index + 1])
                }
            }
            // Only the head is started; the others run only when a predecessor calls
            // interceptor.handle().
            mInterceptor.first().handle()
        }
    }

    private fun initInterceptors() {
        // Guard keeps an existing list and its entries if called again.
        if (!::mInterceptor.isInitialized) {
            mInterceptor = ArrayList()
        }
    }

    /**
     * Called from the Guider's timer or guide close and from refresh(); the current head is always
     * discarded.
     */
    private fun refreshInterceptors() {
        if (componentProvider == null) {
            return
        }
        // Drops the head, the Guider on the first pass, and throws on an empty list. A
        // ConsultCardSource appended by handle() after 3 s then becomes the head, giving the order
        // consult card, free mic, seat up.
        mInterceptor.removeAt(0)
        // Same over-60 rule FreeUpSitSource.handle checks again when it runs: 61 qualifies,
        // exactly 60 does not.
        if (hasFreeTimeLeft()) {
            // setFromConsult(true) switches this source's tracking to the EventTracker events.
            mInterceptor.add(FreeUpSitSource(activity, componentProvider).apply { setFromConsult(true) })
        }
        if (isNotInSeat) {
            mInterceptor.add(SeatUpSource(activity, componentProvider))
        }
        linkInterceptors()
    }

    private val isNotInSeat: Boolean
        /**
         * Read at call time; a null provider or seat state counts as not seated, since the
         * comparison with true fails.
         */
        private get() = componentProvider?.seatState?.isInSeat() != true

    private fun hasEnoughIngot(): Boolean {
        return (!TextUtils.isEmpty(UserCenter.getUserIngot())
                && UserCenter.getUserIngot().toDouble() > 16
                && UserCenter.getUserType() == 1)
    }

    private fun hasFreeTimeLeft(): Boolean {
        // Uses the same freeVoiceTime value that FreeUpSitSource divides by 60 for its
        // description.
        return componentProvider != null && componentProvider.viewComponent != null
                && componentProvider.viewComponent.freeVoiceTime > 60
    }

    /**
     * True only when the view component exists and canUseFreeConsult() returns true; null yields
     * false.
     */
    private val hasFreeConsultCard: Boolean
        get() = componentProvider?.viewComponent?.canUseFreeConsult() == true

    fun clearInterceptors() {
        // Calls remove() on every entry: sources dispose their auto-dismiss timer and the Guider
        // stops its delayed refresh from acting. Entries stay in the list.
        val iterator: Iterator<Interceptor> = mInterceptor.iterator()
        while (iterator.hasNext()) {
            val interceptor = iterator.next()
            interceptor.remove()
        }
    }

    fun handle() {
        if (handled) {
            return
        }
        // Set before any work so a repeated call cannot seed a second chain.
        handled = true
        initInterceptors()
        // The Guider is the only entry when linking, so linkInterceptors just starts it.
        mInterceptor.add(Guider(activity))
        linkInterceptors()
        // When the guide is skipped, the request flag is cleared here, as Guider.handle does when
        // it shows the guide.
        if (AppConfig.getInstance().isSkipGuide()) {
            LiveRequestApi.setFlag(false)
        }
        // 3 秒后若有赠送的咨询卡，加入弹窗队列
        MainScope().launch {
            delay(3000L)
            // The check runs after the delay, so a card granted during the first 3 s still counts;
            // the source is appended unlinked and joins the chain only when refreshInterceptors
            // relinks the list.
            if (hasFreeConsultCard && componentProvider != null) {
                mInterceptor.add(ConsultCardSource(activity, componentProvider))
            }
        }
    }

    /**
     * The paid state or role changed: once the guide has handed off, the pending pop-ups are
     * cancelled and the chain is rebuilt from the current state.
     */
    fun refresh() {
        // Nothing to rebuild before handle(), with an empty list, or while the Guider still heads
        // the chain, since its own timer builds the chain.
        if (!::mInterceptor.isInitialized || mInterceptor.isEmpty() || mInterceptor.first() is Guider) {
            return
        }
        // Disposes pending auto-dismiss timers so a dialog from the old chain cannot later start
        // its old successor.
        clearInterceptors()
        // The head is kept only so refreshInterceptors can remove it as index 0; the new chain is
        // built entirely from current state.
        val head = mInterceptor.first()
        mInterceptor.clear()
        mInterceptor.add(head)
        refreshInterceptors()
    }

    /**
     * A link in the pop-up chain: intercept sets the successor, handle runs this step, remove
     * cancels its pending work.
     */
    interface Interceptor {
        fun intercept(intercept: Interceptor)
        fun handle()
        fun remove()
    }

    /**
     * Shared dialog plumbing; subclasses supply text, icon and confirm action and decide in
     * handle() whether to show.
     */
    abstract class Source(private val fragmentActivity: FragmentActivity, protected val componentProvider: ComponentProvider) {
        /**
         * Successor in the chain; null until linkInterceptors sets it.
         */
        var interceptor: Interceptor? = null

        /**
         * Auto-dismiss timer, disposed on confirm and by remove().
         */
        protected var disposable: Disposable? = null

        protected var dialog: ConfirmDialog4? = null

        protected val mActivity: FragmentActivity = fragmentActivity

        abstract fun getButtonText(): String
        abstract fun getIconResId(): Int
        abstract fun getDescription(): String
        abstract fun onConfirm()
        open fun dismissAll() {
        }

        fun resumeRoomComponent() {
            if (isNotNull(componentProvider.roomComponent)) {
                componentProvider.roomComponent.resume()
            }
        }

        /**
         * Timer path: closes the dialog and hands control to the next entry. With no successor it
         * returns early and the dialog stays open.
         */
        fun dismissSafely() {
            if (interceptor == null) {
                return
            }
            if (dialog != null) {
                dialog!!.dismiss()
            }
            interceptor!!.handle()
        }

        fun setImageUrl(imgUrl: String) {
            if (dialog != null) {
                dialog!!.setImageUrl(imgUrl)
            }
        }

        fun createDialog(title: String = "") {
            // Confirming cancels the auto-dismiss timer and runs onConfirm; neither this callback
            // nor the listener below calls the successor, so the chain stops at a dialog the user
            // answered.
            val confirmDialog = ConfirmDialog4(fragmentActivity, fragmentActivity, {
                disposable?.dispose()
                onConfirm()
            })
            dialog = confirmDialog
            confirmDialog.setIconResId(getIconResId())
            if (!TextUtils.isEmpty(title)) {
                dialog?.setTitle(title)
            }
            dialog?.setButtonText(getButtonText())
            dialog?.setDescription(getDescription())
            dialog?.setCancelText(getString(mActivity, R.string.live_room_think_few))
            // This listener dismisses the dialog and runs the subclass's dismissAll hook.
            dialog?.setOnConfirmListener(object : ConfirmDialog4.OnConfirmListener {
                override fun onClick(string: String) {
                    dialog?.dismiss()
                    dismissAll()
                }
            })
        }

        /**
         * Fires after DELAY_TIME, 120 seconds, on the main thread, bound to the activity
         * lifecycle.
         */
        fun scheduleAutoDismiss() {
            disposable = delayed(DELAY_TIME, TimeUnit.SECONDS)
                    .ioToMain()
                    .bindLifecycle(mActivity)
                    .subscribe { dismissSafely() }
        }

        /**
         * Checked before show() so no dialog is shown on a finishing or destroyed activity.
         */
        val isActivityAlive: Boolean
            get() = isNotNull(mActivity) && !mActivity.isFinishing && !mActivity.isDestroyed
    }

    class GoToLookSource(activity: FragmentActivity, componentProvider: ComponentProvider) : Source(activity, componentProvider), Interceptor {

        override fun getButtonText(): String {
            return getString(mActivity, R.string.live_room_go_to_look)
        }

        override fun dismissAll() {
            LiveRoomTracker.trackExpenseConsiderWindowShow()
        }

        override fun getIconResId(): Int {
            return R.drawable.live_room_gift_zan_icon
        }

        override fun getDescription(): String {
            // Formats the user's current ingot balance string into the hint.
            return getFormatString(mActivity, R.string.live_room_remain_yb_hint, UserCenter.getUserIngot())
        }

        override fun onConfirm() {
            // Opens the gift panel and the reward drawer, both reached through the component
            // provider.
            componentProvider.liveRoom.openGiftPanel(null, false, null)
            componentProvider.rewardInjotDrawerHelper.showDrawer()
            LiveRoomTracker.trackExpenseGoClick()
        }

        override fun intercept(intercept: Interceptor) {
            interceptor = intercept
        }

        /**
         * Stops without calling the successor when seat state is missing, the user is seated or
         * the activity is gone; otherwise shows the dialog with auto-dismiss.
         */
        override fun handle() {
            if (isNull(componentProvider.seatState)) {
                return
            }
            if (componentProvider.seatState.isInSeat()) {
                return
            }
            if (!isActivityAlive) {
                return
            }
            scheduleAutoDismiss()
            createDialog()
            dialog?.show()
            LiveRoomTracker.trackExpenseWindowShow()
        }

        override fun remove() {
            if (disposable != null) {
                disposable!!.dispose()
            }
        }
    }

    class ConsultCardSource(activity: FragmentActivity, componentProvider: ComponentProvider) : Source(activity, componentProvider), Interceptor {
        private var isFromConsult = false
        fun setFromConsult(fromConsult: Boolean) {
            isFromConsult = fromConsult
        }

        override fun getButtonText(): String {
            return getString(mActivity, R.string.base_use_now)
        }

        override fun dismissAll() {
            // As created by handle(), isFromConsult stays false here, so the LiveRoomTracker
            // branches run.
            if (!isFromConsult) {
                LiveRoomTracker.trackConsultWindowNoClick()
            } else {
                EventTracker.onEvent("liveroom_give_consult_windows_no",
                        "\u76f4\u64ad\u95f4_\u8d60\u9001\u54a8\u8be2\u5361\u5f39\u7a97_\u6682\u4e0d\u4f7f\u7528")
            }
            // Resumes the room component after the user declines.
            resumeRoomComponent()
        }

        override fun getIconResId(): Int {
            return R.drawable.live_room_gift_consult_card_icon
        }

        override fun getDescription(): String {
            val drawerHelper: RewardInjotDrawerHelper = componentProvider.rewardInjotDrawerHelper
            // expireTime() is compared with the current time in seconds and the gap divided by
            // 86400 per day, rounded to nearest: a gap of 311040 gives 3.6, shown as 4 days; a
            // past expiry gives zero or less.
            val days = ((drawerHelper.expireTime() - System.currentTimeMillis() / 1000f) / 86400).roundToInt()
            return getFormatString(mActivity, R.string.live_room_free_consult_hint, days.toString())
        }

        override fun onConfirm() {
            if (!isFromConsult) {
                LiveRoomTracker.trackConsultWindowUseClick()
            } else {
                EventTracker.onEvent("liveroom_give_consult_windows_use",
                        "\u76f4\u64ad\u95f4_\u8d60\u9001\u54a8\u8be2\u5361\u5f39\u7a97_\u7acb\u5373\u4f7f\u7528")
            }
            componentProvider.viewComponent.openConsult()
        }

        override fun intercept(intercept: Interceptor) {
            interceptor = intercept
        }

        override fun handle() {
            if (isNull(componentProvider.seatState)) {
                return
            }
            // Re-checks at show time; if the card cannot be used or the user sat down meanwhile,
            // control passes straight to the successor.
            if (componentProvider.viewComponent.canUseFreeConsult() && !componentProvider.seatState.isInSeat()) {
                scheduleAutoDismiss()
                createDialog()
                if (!isActivityAlive) {
                    return
                }
                dialog?.show()
                if (!isFromConsult) {
                    LiveRoomTracker.trackConsultWindowShow()
                } else {
                    EventTracker.onEvent("liveroom_give_consult_windows",
                            "\u76f4\u64ad\u95f4_\u8d60\u9001\u54a8\u8be2\u5361\u5f39\u7a97")
                }
            } else {
                interceptor?.handle()
            }
        }

        override fun remove() {
            if (disposable != null) {
                disposable!!.dispose()
            }
        }
    }

    class FreeUpSitSource(activity: FragmentActivity, componentProvider: ComponentProvider) : Source(activity, componentProvider), Interceptor {
        private var isFromConsult = false
        fun setFromConsult(fromConsult: Boolean) {
            isFromConsult = fromConsult
        }

        override fun getButtonText(): String {
            return getString(mActivity, R.string.base_use_now)
        }

        override fun dismissAll() {
            if (!isFromConsult) {
                LiveRoomTracker.trackConsultWindowNoClick()
            } else {
                EventTracker.onEvent("liveroom_free_upsit_windows_close",
                        "\u76f4\u64ad\u95f4_\u514d\u8d39\u8fde\u9ea6\u5f39\u7a97_\u8003\u8651\u4e00\u4e0b")
            }
            resumeRoomComponent()
        }

        override fun getIconResId(): Int {
            return R.drawable.service_free_mic_for_live_icon
        }

        override fun getDescription(): String {
            val freeSeconds = componentProvider.viewComponent.freeVoiceTime
            // Integer division gives whole minutes: 150 becomes 2.
            val spanny = SpanBuilder(getFormatString(mActivity, R.string.live_free_on_wheat_desc, (freeSeconds / 60).toString()))
            // Colour and 16dp size cover only the character at index 2.
            spanny.setSpan(ForegroundColorSpan(Color.parseColor("#ff720b")), 2, 3)
            spanny.setSpan(AbsoluteSizeSpan(16, true), 2, 3)
            return spanny.toString()
        }

        override fun onConfirm() {
            // Logs the EventTracker event whatever isFromConsult is, unlike dismissAll and handle
            // which branch on it.
            EventTracker.onEvent("liveroom_free_upsit_windows_go",
                    "\u76f4\u64ad\u95f4_\u514d\u8d39\u8fde\u9ea6\u5f39\u7a97_\u7acb\u5373\u4f7f\u7528")
            componentProvider.viewComponent.applyFreeSeat()
        }

        override fun intercept(intercept: Interceptor) {
            interceptor = intercept
        }

        override fun handle() {
            if (isNull(componentProvider.seatState)) {
                return
            }

            // 必须有一分钟以上的免费连麦时长
            if (componentProvider.viewComponent.freeVoiceTime > 60 && !componentProvider.seatState.isInSeat()) {
                // Timer is scheduled and the dialog built before the activity check; on a dead
                // activity nothing is shown or tracked.
                scheduleAutoDismiss()
                createDialog(mActivity.getString(R.string.live_free_on_wheat_title))
                if (!isActivityAlive) {
                    return
                }
                dialog?.show()
                if (!isFromConsult) {
                    LiveRoomTracker.trackConsultWindowShow()
                } else {
                    EventTracker.onEvent("liveroom_free_upsit_windows",
                            "\u76f4\u64ad\u95f4_\u514d\u8d39\u8fde\u9ea6\u5f39\u7a97")
                }
            } else {
                interceptor?.handle()
            }
        }

        override fun remove() {
            if (disposable != null) {
                disposable!!.dispose()
            }
        }
    }

    class SeatUpSource(activity: FragmentActivity, componentProvider: ComponentProvider) : Source(activity, componentProvider), Interceptor {
        override fun getButtonText(): String {
            return getString(mActivity, R.string.live_room_seat_up_now)
        }

        override fun dismissAll() {
            LiveRoomTracker.trackUpsitConsiderWindowShow()
            resumeRoomComponent()
        }

        override fun getIconResId(): Int {
            return R.drawable.base_avatar_round
        }

        override fun getDescription(): String {
            return getString(mActivity, R.string.live_room_seat_up_hint)
        }

        override fun onConfirm() {
            // onSeatUp runs only when seat state exists; tracking runs either way.
            val seatState = componentProvider.seatState
            if (seatState != null) {
                seatState.onSeatUp()
            }
            LiveRoomTracker.trackUpsitGoWindowShow()
        }

        override fun intercept(intercept: Interceptor) {
            interceptor = intercept
        }

        /**
         * Never schedules an auto-dismiss, so nothing calls this source's successor; it ends the
         * chain.
         */
        override fun handle() {
            if (isNull(componentProvider.seatState)) {
                return
            }
            if (componentProvider.seatState.isInSeat()) {
                return
            }
            createDialog()
            // Applied after createDialog, since setImageUrl ignores calls while dialog is null.
            setImageUrl(componentProvider.viewComponent.avatarUrl)
            if (!isActivityAlive) {
                return
            }
            dialog?.show()
            LiveRoomTracker.trackUpsitWindowShow()
        }

        override fun remove() {
            if (disposable != null) {
                disposable!!.dispose()
            }
        }
    }

    /**
     * Inner class so it can call the handler's refreshInterceptors and read isHost.
     */
    inner class Guider(val activity: FragmentActivity) : Interceptor {
        /**
         * False while the guide dialog is open or after remove(); the timer only rebuilds the
         * chain while it is true.
         */
        private var enabled = true
        private lateinit var mDialog: GuidDialog
        /**
         * Records that the timer fired, so closing the guide afterwards rebuilds the chain at
         * once.
         */
        private var isTimedOut = false

        override fun handle() {
            // The guide shows only when the request API is enabled and the guide is not skipped;
            // the flag is cleared once it shows.
            if (LiveRequestApi.isEnabled() && !AppConfig.getInstance().isSkipGuide()) {
                enabled = false
                LiveRequestApi.setFlag(false)
                mDialog = GuidDialog(activity, activity, object : GuidDialog.OnGuidDialogListener {
                    // 引导弹窗关闭后，若已到时间则继续后续弹窗
                    override fun onAction() {
                        mDialog.dismiss()
                        enabled = true
                        if (isTimedOut) {
                            refreshInterceptors()
                        }
                    }
                }, isHost).setPaidImage(isHost)
                mDialog.show()
            }
            // 2 分钟后可以再次弹开
            delayed(DELAY_TIME, TimeUnit.SECONDS)
                    .ioToMain()
                    .bindLifecycle(activity)
                    .subscribe {
                        // Guide closed at 30 s: enabled is true at 120 s and the chain is rebuilt
                        // here. Guide still open at 120 s: only isTimedOut is set, and onAction
                        // rebuilds on close.
                        if (enabled) {
                            refreshInterceptors()
                        }
                        isTimedOut = true
                    }
        }

        /**
         * Keeps the pending timer from rebuilding the chain; the subscription itself stays live.
         */
        override fun remove() {
            enabled = false
        }

        /**
         * The Guider passes no control on; the chain after it is built by refreshInterceptors
         * instead.
         */
        override fun intercept(intercept: Interceptor) {

        }
    }

    companion object {
        /**
         * Seconds, used with TimeUnit.SECONDS for both the Guider delay and each source's
         * auto-dismiss.
         */
        const val DELAY_TIME = 60 * 2
    }
}
