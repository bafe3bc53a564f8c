/*
 * Shows a two-day newcomer gift popup. bindData fills the background image and the day list,
 * labels the confirm button from the day count and received flags, and claims one day's gift on a
 * confirm tap. Claiming dismisses the dialog; if the entry is authorised and has a protocol, it
 * then passes the teacher uid to callBack, resets the home cache and tab, and routes the action to
 * the home service. Shows, taps and closes are logged with EventTracker, under separate names when
 * AppStatus reports the live tab. A CLOSE_GIFT_DIALOG bus event also dismisses the dialog.
 */
package com.lanvovo.dashi.home.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanvovo.dashi.home.HomeTabHelper
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.dialog.item.Activity2NewGiftBagViewBinder
import com.lanvovo.dashi.home.dialog.model.NewComerModel
import com.lanvovo.dashi.service.home.HomeService
import com.talvavan.base.ext.bindLifecycle
import com.talvavan.base.ext.getResString
import com.talvavan.base.ext.isEmpty
import com.talvavan.base.ext.loadImage
import com.talvavan.base.ext.onClick
import com.talvavan.base.ext.toMainThread
import com.talvavan.lingjidashi.base.lib.constant.EventTracker
import com.talvavan.lingjidashi.base.lib.core.AppStatus
import com.talvavan.lingjidashi.base.lib.core.bus.RxBus
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.router.Router
import com.talvavan.lingjidashi.base.lib.utils.RxUtil
import com.talvavan.lingjidashi.base.lib.view.BaseDialog
import com.talvavan.lingjidashi.base.lib.view.banner.model.ActionModel
import kotlinx.android.synthetic.main.home_activity2_newcomer_gift_dialog.*
import me.drakeet.multitype.Items

class Activity2NewComerGiftDialog(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        val callBack: ((String) -> Unit)
) : BaseDialog(context, lifecycleOwner) {

    /**
     * The cast runs at construction, so the context passed in must be an Activity or building the
     * dialog throws.
     */
    private val activity = context as Activity

    private var closeButton: ImageView? = null
    /**
     * The safe cast leaves this null when the route does not yield a HomeService, and the later
     * msgHandle call is then skipped.
     */
    private val homeService = Router.navigate("/homes/main") as? HomeService
    /**
     * Set by bindData, which uses "0" when the model has no uid. It is read when a gift is
     * claimed.
     */
    private var teacherUid = ""

    override fun getLayoutId() = R.layout.home_activity2_newcomer_gift_dialog

    /**
     * Views are looked up here, so this must run once the dialog's layout is in place. dataList
     * needs at least two entries; a null first or second entry returns before any view or click
     * handler is set up.
     */
    fun bindData(data: NewComerModel) {
        EventTracker.onEvent("homepage_newbag2_windows", "\u9996\u9875_\u793c\u5305\u5f39\u7a972_\u5f39\u51fa")
        val firstDayData = data.dataList[0] ?: return
        val secondDayData = data.dataList[1] ?: return
        teacherUid = data.teacherUid ?: "0"

        val cover = data.cover
        val imageView: ImageView = findViewById(R.id.bg)
        cover.loadImage(imageView)

        val items = Items(data.dataList)
        val adapter = RAdapter(items).apply {
            register(NewComerModel.NewComerInfoModel::class.java, Activity2NewGiftBagViewBinder())
        }
        this.rv_content.layoutManager = LinearLayoutManager(activity)
        this.rv_content.adapter = adapter

        // Example: days 2 with day one received and day two not gives the "other" label; days 3
        // with neither received gives the "all" label. If no branch matches, the label from the
        // layout stays.
        when {
            (data.days == 1 || data.days == 0) && !firstDayData.isIsReceive -> {
                this.tvConfirm.text = activity.getResString(R.string.home_newcomer_pick_text)
            }
            data.days == 2 && firstDayData.isIsReceive && !secondDayData.isIsReceive -> {
                this.tvConfirm.text = activity.getResString(R.string.home_newcomer_pick_other_text)
            }
            data.days >= 2 && !firstDayData.isIsReceive && !secondDayData.isIsReceive -> {
                this.tvConfirm.text = activity.getResString(R.string.home_newcomer_pick_all_text)
            }
        }

        val ivConfirm = findViewById<ImageView>(R.id.ivConfirm)
        // Repeats the label conditions, so the label and the action always agree; with no branch
        // matching, a tap does nothing.
        ivConfirm?.onClick {
            when {
                (data.days == 1 || data.days == 0) && !firstDayData.isIsReceive -> {
                    // liveTab is null when AppStatus is not on the live tab and true when it is,
                    // so the first check logs the home-page event.
                    val liveTab = canReceive().takeIf { it }
                    if (liveTab == null) {
                        EventTracker.onEvent("homepage_newbag2_windows_receive_day1",
                                "\u9996\u9875_\u793c\u5305\u5f39\u7a972_\u9886\u53d6\u7b2c\u4e00\u5929")
                    }
                    if (!liveTab.isEmpty()) {
                        EventTracker.onEvent("dashi_livetab_newbag2_windows_receive_day1",
                                "\u76f4\u64adtab_\u793c\u53052\u5f39\u7a97_\u9886\u53d6\u7b2c\u4e00\u5929")
                    }
                    receiveDayGift(firstDayData)
                }
                data.days == 2 && firstDayData.isIsReceive && !secondDayData.isIsReceive -> {
                    val liveTab = canReceive().takeIf { it }
                    if (liveTab == null) {
                        EventTracker.onEvent("homepage_newbag2_windows_receive_day2",
                                "\u9996\u9875_\u793c\u5305\u5f39\u7a972_\u9886\u53d6\u7b2c\u4e8c\u5929")
                    }
                    if (!liveTab.isEmpty()) {
                        EventTracker.onEvent("dashi_livetab_newbag2_windows_receive_day2",
                                "\u76f4\u64adtab_\u793c\u53052\u5f39\u7a97_\u9886\u53d6\u7b2c\u4e8c\u5929")
                    }
                    // Only reachable on day 2 after day one was taken, so the second entry is
                    // claimed.
                    receiveDayGift(secondDayData)
                }
                data.days >= 2 && !firstDayData.isIsReceive && !secondDayData.isIsReceive -> {
                    val liveTab = canReceive().takeIf { it }
                    if (liveTab == null) {
                        EventTracker.onEvent("homepage_newbag2_windows_receive_all",
                                "\u9996\u9875_\u793c\u5305\u5f39\u7a972_\u4e00\u952e\u9886\u53d6")
                    }
                    if (!liveTab.isEmpty()) {
                        EventTracker.onEvent("dashi_livetab_newbag2_windows_receive_all",
                                "\u76f4\u64adtab_\u793c\u53052\u5f39\u7a97_\u4e00\u952e\u9886\u53d6")
                    }
                    // The "all" branch passes only the first entry to receiveDayGift.
                    receiveDayGift(firstDayData)
                }
            }
        }
    }

    /**
     * Ignores the given sizes and lets the dialog wrap its content in both directions.
     */
    override fun getDialogSize(width: Int, height: Int) = intArrayOf(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun onBindView(view: View) {

        // Only the live-tab variant of the shown event is recorded here
        if (!canReceive().takeIf { it }.isEmpty()) {
            EventTracker.onEvent("dashi_livetab_newbag2_windows",
                    "\u76f4\u64adtab_\u793c\u53052\u5f39\u7a97_\u5f39\u51fa")
        }

        // Kept in a field, though only used here to attach the close handler.
        closeButton = view.findViewById(R.id.close)
        closeButton?.onClick {
            val liveTab = canReceive().takeIf { it }
            if (liveTab == null) {
                EventTracker.onEvent("homepage_newbag2_shut",
                        "\u9996\u9875_\u793c\u5305\u5f39\u7a972_\u5173\u95ed\u5f39\u7a97")
            }
            if (!liveTab.isEmpty()) {
                EventTracker.onEvent("dashi_livetab_newbag2_shut",
                        "\u76f4\u64adtab_\u793c\u53052\u5f39\u7a97_\u5173\u95ed\u5f39\u7a97")
            }
            dismiss()
        }

        // Any String posted on this bus key closes the dialog. The subscription goes through
        // toMainThread and is bound to lifecycleOwner with bindLifecycle, and errors go to
        // RxUtil's default consumer.
        RxBus.getDefault().toObservable("CLOSE_GIFT_DIALOG", String::class.java).toMainThread().bindLifecycle(lifecycleOwner).subscribe({
            this.dismiss()
        }, RxUtil.defaultConsumer())
    }

    /**
     * Returns true when AppStatus is on the live tab; callers turn false into null with takeIf.
     */
    private fun canReceive(): Boolean {
        return AppStatus.getInstance().isLiveTab()
    }

    /**
     * 处理礼包逻辑
     */
    private fun receiveDayGift(dayGift: NewComerModel.NewComerInfoModel) {
        // The dialog closes first on every claim, even when the checks below stop before any
        // action.
        this.dismiss()
        if (!dayGift.isAuth) return
        if (dayGift.protocol.isEmpty()) return
        // callBack receives the teacher uid before the protocol action runs.
        callBack.invoke(teacherUid)
        handleProtocolAction(dayGift.protocol, dayGift.type)
    }

    /**
     * type is accepted but not read; only the action and its content, as a string, reach
     * msgHandle.
     */
    private fun handleProtocolAction(model: ActionModel, type: Int) {
        // The home cache and tab are reset before the message is handled, so the handler starts
        // from a reset home state.
        resetHomeState()
        homeService?.msgHandle(model.action, model.actionContent.toString())
    }

    private fun resetHomeState() {
        HomeTabHelper.clearHomeCache()
        HomeTabHelper.resetHomeTab()
    }

    companion object {
        const val DAYS_THREE = 3
        const val DAYS_FOUR = 4
        const val DAYS_FIVE = 5
    }
}
