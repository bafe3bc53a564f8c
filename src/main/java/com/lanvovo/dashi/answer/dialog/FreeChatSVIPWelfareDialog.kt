/*
 * Shows a centered popup for a welfare notice. On creation it logs an exposure event and fills the
 * title and description from the notice data, tinting highlighted phrases red. It then loads the
 * notice image and wires the close and check buttons, each of which logs its own event. The
 * companion show turns off outside-tap dismissal, so only those two buttons close it. The check
 * button dismisses and then routes to the notice URL through the home service.
 */
package com.lanvovo.dashi.answer.dialog

import android.graphics.Color
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.answer.R
import com.lanvovo.dashi.service.home.HomeService
import com.lanvovo.dashi.service.ucenter.SVIPInfoModel
import com.talvavan.base.ext.loadImage
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.constant.EventTracker
import com.talvavan.lingjidashi.base.lib.router.Router
import com.talvavan.lingjidashi.base.lib.utils.SpannableBuilder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class FreeChatSVIPWelfareDialog(
    private val activity: FragmentActivity,
    private val commonNoticeData: SVIPInfoModel.CommonNoticeData
) : CenterPopupView(activity) {

    // Home service resolved through the router on first use
    private val mHomeService: HomeService by lazy {
        // The as cast throws if the router returns something other than a HomeService, so only a
        // check tap can raise that error.
        Router.navigate("/homes/main") as HomeService
    }

    override fun onCreate() {
        super.onCreate()
        EventTracker.onEvent("call_SVIP_rebate_windows", "通话_SVIP_返元宝弹窗")
        commonNoticeData.run {
            findViewById<TextView>(R.id.tv_title).text = title

            val spannableBuilder = SpannableBuilder(desc)

            // Color the first occurrence of each highlighted phrase in the description
            if (!highlight.isNullOrEmpty() && !TextUtils.isEmpty(desc)) {
                highlight.forEach {
                    if (desc.contains(it)) {
                        // For example, a desc of "get 10 gold, 10 more" with highlight "10" gives
                        // indexBid 4 and indexEnd 6, so the second "10" stays uncolored.
                        val indexBid = desc.indexOf(it)
                        val indexEnd = indexBid + it.length
                        spannableBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#DE4024")), indexBid, indexEnd)
                    }
                }
            }

            findViewById<TextView>(R.id.tv_desc).text = spannableBuilder
            moreWelfareImgSl.loadImage(findViewById<ImageView>(R.id.iv_welfare))
            findViewById<ImageView>(R.id.iv_close).onClick {
                EventTracker.onEvent("call_SVIP_rebate_windows_close", "通话_SVIP_返元宝弹窗_关闭")
                dismiss()
            }

            findViewById<TextView>(R.id.tv_check_welfare).onClick {
                EventTracker.onEvent("call_SVIP_rebate_windows_check", "通话_SVIP_返元宝弹窗_查看福利 ")
                dismiss()
                // Dismissing before routing closes the popup before the target page opens.
                mHomeService.routerUrl(commonNoticeData.url)
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.answer_dialog_free_chat_svip_welfare
    }

    override fun getMaxWidth(): Int {
        // Caps width at 80% of the window, for example 864 px for a 1080 px window.
        return (XPopupUtils.getWindowWidth(context) * 0.8).toInt()
    }

    companion object {
        @JvmStatic
        fun show(activity: FragmentActivity, commonNoticeData: SVIPInfoModel.CommonNoticeData) {
            // Outside taps are ignored, so the close or check button must be used to leave.
            XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .asCustom(FreeChatSVIPWelfareDialog(activity, commonNoticeData))
                .show()
        }
    }
}
