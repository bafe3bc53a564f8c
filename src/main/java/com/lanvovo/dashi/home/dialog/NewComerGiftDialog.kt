/*
 * Shows a newcomer gift dialog with two daily entries and claims one of them when the confirm
 * image is tapped. bindData loads the cover and wires the confirm handler, which logs one tracking
 * event and then picks the day entry to hand to handleReceive. handleReceive refreshes home state
 * for authorized entries, dismisses, calls back with the teacher uid and forwards the entry's
 * protocol to the HomeService looked up at construction. onBindView logs a show event for new
 * users, wires the close button and dismisses on any RxBus CLOSE_GIFT_DIALOG post while
 * lifecycleOwner is alive.
 */
package com.lanvovo.dashi.home.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.lanvovo.dashi.home.HomeRefresher
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.dialog.model.NewComerModel
import com.lanvovo.dashi.service.home.HomeService
import com.lanvovo.dashi.service.home.HomeTypeEnum
import com.talvavan.base.ext.isNull
import com.talvavan.base.ext.showToast
import com.talvavan.base.ext.bindLifecycle
import com.talvavan.base.ext.onClick
import com.talvavan.base.ext.toMainThread
import com.talvavan.lingjidashi.base.lib.base.LingJiBaseHelper
import com.talvavan.lingjidashi.base.lib.constant.EventTracker
import com.talvavan.lingjidashi.base.lib.core.UserCenter
import com.talvavan.lingjidashi.base.lib.core.bus.RxBus
import com.talvavan.lingjidashi.base.lib.router.Router
import com.talvavan.lingjidashi.base.lib.utils.RxUtil
import com.talvavan.lingjidashi.base.lib.view.BaseDialog
import com.talvavan.lingjidashi.base.lib.view.banner.model.ActionModel
import io.reactivex.functions.Consumer
import mmc.image.ImageLoader

class NewComerGiftDialog : BaseDialog {
    /**
     * Receives teacherUid, and only when an authorized entry that carries a protocol is claimed.
     */
    val callback: (String) -> Unit
    private val activity: Activity
    private var closeButton: ImageView? = null
    private var teacherUid: String = ""
    private val homeService: HomeService?


    constructor(context: Context, lifecycleOwner: LifecycleOwner, callBack: (String) -> Unit)
            : super(context, lifecycleOwner) {
        this.callback = callBack
        // A Context that is not an Activity makes this cast throw, so the dialog can't be built
        // from one.
        activity = context as Activity
        // Safe cast: homeService is null if the router returns anything else, and every call
        // through it is then skipped.
        homeService = Router.getService("/homes/main") as? HomeService
    }

    private fun onAuthorized() {
        HomeRefresher.refreshNewComerState()
        HomeRefresher.refreshHomeTab()
    }

    private fun isGiftAvailable(): Boolean {
        return UserCenter.isNewUser()
    }

    /**
     * With position 1 and a model that isNull reports as null, it opens the LIVE tab through a
     * fresh router lookup; otherwise it hands the model's action to homeService.
     */
    private fun handleAction(model: ActionModel, position: Int) {
        if (isNull(model) && position == 1) {
            val service = Router.getService("/homes/main") as HomeService
            service.routerHome(HomeTypeEnum.LIVE, null)
            return
        }
        val service = homeService
        service?.msgHandle(model.getAction(), model.actionContent.toString())
    }

    /**
     * onAuthorized runs before the protocol check, so an authorized entry with no protocol still
     * refreshes home state but leaves the dialog open.
     */
    private fun handleReceive(model: NewComerModel.NewComerInfoModel) {
        if (model.isAuth) {
            onAuthorized()
        }

        if (isNull(model.protocol)) {
            return
        }
        dismiss()
        if (model.isAuth) {
            callback.invoke(teacherUid)
        }
        val service = homeService
        service?.msgHandle(model.protocol.action, model.protocol.actionContent.toString())
    }

    override fun getLayoutId() = R.layout.home_newcomer_gift_dialog

    fun bindData(data: NewComerModel) {
        // A null entry at index 0 or 1 makes bindData return before teacherUid, the cover or the
        // confirm handler is set.
        val firstDayModel = data.dataList[0] ?: return
        val secondDayModel = data.dataList[1] ?: return

        teacherUid = data.teacherUid
        ImageLoader.getInstance().display(activity, data.cover, findViewById<ImageView>(R.id.bg), -1)
        findViewById<ImageView?>(R.id.ivConfirm)?.onClick {
            // Homepage event when the gift isn't available, live tab event otherwise
            if (data.days == 1) {
                // isStat is true for a new user and null otherwise, so each pair of checks below
                // logs exactly one of its two events; for a new user only the livetab event fires.
                val isStat = this.isGiftAvailable().takeIf { it }
                if (isStat == null) {
                    EventTracker.onEvent("homepage_newbag_windows_receive_day1",
                            "\u9996\u9875_\u793c\u5305\u5f39\u7a97_\u9886\u53d6\u7b2c\u4e00\u5929")
                }
                if (!isNull(isStat)) {
                    EventTracker.onEvent("dashi_livetab_newbag1_windows_receive_day1",
                            "\u76f4\u64adtab_\u793c\u53051\u5f39\u7a97_\u9886\u53d6\u7b2c\u4e00\u5929")
                }
            }

            // days 2 with day one already claimed logs the day-two event; a higher days value with
            // day one claimed logs nothing here.
            if (data.days == 2 && firstDayModel.isIsReceive) {
                val isStat = this.isGiftAvailable().takeIf { it }
                if (isStat == null) {
                    EventTracker.onEvent("homepage_newbag_windows_receive_day2",
                            "\u9996\u9875_\u793c\u5305\u5f39\u7a97_\u9886\u53d6\u7b2c\u4e8c\u5929")
                }
                if (!isNull(isStat)) {
                    EventTracker.onEvent("dashi_livetab_newbag1_windows_receive_day2",
                            "\u76f4\u64adtab_\u793c\u53051\u5f39\u7a97_\u9886\u53d6\u7b2c\u4e8c\u5929")
                }
            }

            // Example: days 3 with neither entry claimed logs the receive-all event, and the when
            // below then claims only the second entry.
            if (data.days >= 2 && !firstDayModel.isIsReceive && !secondDayModel.isIsReceive) {
                val isStat = this.isGiftAvailable().takeIf { it }
                if (isStat == null) {
                    EventTracker.onEvent("homepage_newbag_windows_receive_all",
                            "\u9996\u9875_\u793c\u5305\u5f39\u7a97_\u4e00\u952e\u9886\u53d6")
                }
                if (!isNull(isStat)) {
                    EventTracker.onEvent("dashi_livetab_newbag1_windows_receive_all",
                            "\u76f4\u64adtab_\u793c\u53051\u5f39\u7a97_\u4e00\u952e\u9886\u53d6")
                }
            }

            when {
                // days 0 or 1: claim the first entry if it is unclaimed, setting the refresh flag
                // when the second is also unclaimed; if the first is already claimed, show a toast
                // and close.
                data.days == 1 || data.days == 0 -> when {
                    !firstDayModel.isIsReceive -> {
                        if (!secondDayModel.isIsReceive) {
                            LingJiBaseHelper.setNeedRefresh(true)
                        }
                        handleReceive(firstDayModel)
                    }
                    else -> {
                        showToast(context.getString(R.string.home_gift_had_pick))
                        dismiss()
                    }
                }

                // days 2 or more with the second entry already claimed matches no branch, so the
                // tap does nothing and the dialog stays open.
                data.days >= 2 -> when {
                    !secondDayModel.isIsReceive -> handleReceive(secondDayModel)
                }
            }
        }
    }

    /**
     * Dismisses for any bus message; the entrance text is not read.
     */
    private fun onCloseGiftDialog(entrance: String) = this.dismiss()


    /**
     * Both dimensions are wrap content whatever width and height are passed in.
     */
    override fun getDialogSize(width: Int, height: Int) = intArrayOf(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun onBindView(view: View) {
        this.isGiftAvailable().takeIf { it }?.let {
            EventTracker.onEvent("dashi_livetab_newbag1_windows",
                    "\u76f4\u64adtab_\u793c\u53051\u5f39\u7a97_\u5f39\u51fa")
        }

        closeButton = view.findViewById(R.id.close)
        closeButton?.onClick {
            val isStat = this.isGiftAvailable().takeIf { it }
            if (isStat == null) {
                EventTracker.onEvent("homepage_newbag_shut",
                        "\u9996\u9875_\u793c\u5305\u5f39\u7a97_\u5173\u95ed\u5f39\u7a97")
            }
            if (!isNull(isStat)) {
                EventTracker.onEvent("dashi_livetab_newbag1_shut",
                        "\u76f4\u64adtab_\u793c\u53051\u5f39\u7a97_\u5173\u95ed\u5f39\u7a97")
            }
            dismiss()
        }

        // The subscription is tied to lifecycleOwner via bindLifecycle, and stream errors go to
        // RxUtil's error consumer.
        RxBus.getDefault().toObservable("CLOSE_GIFT_DIALOG", String::class.java)
                .toMainThread()
                .bindLifecycle(lifecycleOwner)
                .subscribe(Consumer { this.onCloseGiftDialog(it) }, RxUtil.getErrorConsumer())

    }

    companion object {
        const val DAY_1 = 2
        const val DAY_2 = 1
    }


}
