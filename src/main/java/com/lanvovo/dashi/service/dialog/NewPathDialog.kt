/*
 * Shows a centered XPopup prompt about a newcomer reward, with its texts, cover image and button
 * actions chosen by data.status (0 or 1). Launcher.show builds the popup, and onCreate fills the
 * views and wires both buttons. The close button logs an event, runs cancelBlock and dismisses.
 * The action button either sends ReceiveNewPathRequest, just dismisses, or passes data.protocol to
 * HomeService.msgHandle, depending on status and notification permission.
 */
package com.lanvovo.dashi.service.dialog

import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.service.R
import com.lanvovo.dashi.service.answer.model.NewPathModel
import com.lanvovo.dashi.service.home.HomeService
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.constant.EventTracker
import com.talvavan.lingjidashi.base.lib.router.Router
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil
import com.talvavan.lingjidashi.base.lib.utils.RxUtil
import com.talvavan.lingjidashi.base.lib.view.dialog.ReceiveNewPathRequest
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/** 新手领取任务弹窗 */
class NewPathDialog(
    private val activity: FragmentActivity,
    private val data: NewPathModel,
    private val cancelBlock: () -> Unit
) : CenterPopupView(activity) {

    /**
     * Looked up through Router only on first use, which is only when the action button is tapped
     * with a status other than 1.
     */
    private val mHomeService: HomeService by lazy {
        Router.navigate("/homes/main") as HomeService
    }

    companion object Launcher {
        /**
         * 展示新的领取路径
         */
        @JvmStatic
        fun show(activity: FragmentActivity, data: NewPathModel, cancelBlock: () -> Unit) {
            // With back-press dismissal off, the back key does not close this popup, so the close
            // and action buttons are the ways to leave it.
            XPopup.Builder(activity)
                .dismissOnBackPressed(false)
                .asCustom(NewPathDialog(activity, data, cancelBlock))
                .show()
        }
    }

    /**
     * Any exception counts as notifications being off, so the status-1 flow then shows the
     * remind-tomorrow label and sends the request.
     */
    private fun isNotificationEnabled(): Boolean {
        val isEnable = try {
            NotificationManagerCompat.from(activity).areNotificationsEnabled()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        return isEnable
    }

    override fun onCreate() {
        super.onCreate()
        // Any other status sets no texts or image, so the layout's defaults stay in place.
        when (data.status) {
            0 -> {
                EventTracker.onEvent("chat_room_question_windows", "咨询室_问题互动弹窗")
                findViewById<TextView>(R.id.tv_title).text = resources.getString(R.string.base_new_path_title)
                findViewById<TextView>(R.id.tv_desc).text = resources.getString(R.string.base_new_path_desc)
                findViewById<ImageView>(R.id.iv_cover).setImageResource(R.drawable.service_new_path_reward)
                findViewById<TextView>(R.id.tv_receive_now).text = resources.getString(R.string.base_dispatch_pick)
            }
            1 -> {
                EventTracker.onEvent("homepage_question_windows", "首页_问题互动弹窗")
                findViewById<TextView>(R.id.tv_title).text = resources.getString(R.string.base_complete_info)
                findViewById<TextView>(R.id.tv_desc).text = resources.getString(R.string.base_finish_new_path_desc)
                findViewById<TextView>(R.id.tv_receive_now).text =
                    if (isNotificationEnabled()) {
                        resources.getString(R.string.base_my_know_the)
                    } else {
                        resources.getString(R.string.base_remind_me_tomorrow)
                    }
                findViewById<ImageView>(R.id.iv_cover).setImageResource(R.drawable.service_finish_new_path_reward)
            }
        }


        findViewById<ImageView>(R.id.iv_close).onClick {
            when (data.status) {
                0 -> {
                    EventTracker.onEvent("chat_room_question_windows_close", "咨询室_问题互动弹窗_关闭")
                }
                1 -> {
                    EventTracker.onEvent("homepage_question_windows_close", "首页_问题互动弹窗_关闭")
                }
            }
            // cancelBlock runs only from the close button and never when the dialog is left
            // through the action button.
            cancelBlock.invoke()
            dismiss()
        }
        findViewById<TextView>(R.id.tv_receive_now).onClick {
            if (data.status == 0) {
                EventTracker.onEvent("chat_room_question_windows_go", "咨询室_问题互动弹窗_立即领取")
            } else if (data.status == 1) {
                if (!isNotificationEnabled()) {
                    EventTracker.onEvent("homepage_question_windows_remind", "首页_问题互动弹窗_明天提醒我")
                    dismiss()
                    // The dialog is dismissed before the request is sent. The request is tied to
                    // the activity's lifecycle, and its result is ignored through an empty
                    // consumer.
                    ReceiveNewPathRequest(activity, activity).request()
                        .compose(RxLifecycleUtil.bind(activity))
                        .subscribe(RxUtil.emptyConsumer())
                } else {
                    EventTracker.onEvent("homepage_question_windows_get", "首页_问题互动弹窗_我知道了")
                    dismiss()
                }
                // This return keeps status 1 away from the protocol dispatch below, so only status
                // 0 and unknown statuses reach it.
                return@onClick
            }
            // When protocol is null, the tap only dismisses the dialog.
            data.protocol?.let {
                mHomeService.msgHandle(it.action, it.actionContent.toString())
            }
            dismiss()
        }
    }

    /**
     * The layout has to contain every view id that onCreate looks up with findViewById.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.service_dialog_new_path
    }
}
