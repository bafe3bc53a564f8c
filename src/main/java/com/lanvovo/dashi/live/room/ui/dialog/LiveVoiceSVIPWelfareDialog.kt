/*
 * Shows a centered live-room popup for an SVIP welfare notice, filling the title, description and
 * image from the given CommonNoticeData and colouring the notice's highlight keywords red. The
 * companion show builds it with outside taps disabled, so only the close icon or the check-welfare
 * button dismiss it. Each button logs a tracking event and dismisses, and check-welfare then
 * routes to the notice url.
 */
package com.lanvovo.dashi.live.room.ui.dialog

import android.graphics.Color
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.service.home.HomeService
import com.lanvovo.dashi.service.ucenter.SVIPInfoModel.CommonNoticeData
import com.talvavan.base.ext.loadImage
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.constant.EventTracker
import com.talvavan.lingjidashi.base.lib.router.Router
import com.talvavan.lingjidashi.base.lib.utils.SpannableBuilder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

/**
 * 直播间 语音界面弹窗
 *
 */
class LiveVoiceSVIPWelfareDialog(private val activity: FragmentActivity, private val commonNoticeData: CommonNoticeData) : CenterPopupView(activity) {

    /**
     * Resolved only on the first check-welfare tap; the cast fails at that point if the route does
     * not yield a HomeService.
     */
    private val mHomeService by lazy {
        Router.navigate("/homes/main") as HomeService
    }

    override fun getImplLayoutId(): Int {
        return R.layout.live_dialog_live_voice_svip_welfare
    }

    override fun getMaxWidth(): Int {
        // Caps the popup at 80% of window width, e.g. 1080 px becomes 864.
        return (XPopupUtils.getWindowWidth(context) * 0.8).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        EventTracker.onEvent("liveroom_SVIP_rebate_windows", "直播间_SVIP_返元宝弹窗")
        val data = commonNoticeData
        findViewById<TextView>(R.id.tv_title).text = data.title
        val spannableBuilder = SpannableBuilder(data.desc)
        val highlight = data.highlight
        // Highlighting is skipped when there are no keywords or the description is empty.
        if (!highlight.isNullOrEmpty() && !TextUtils.isEmpty(data.desc)) {
            // Colour the first occurrence of each highlight keyword in the description
            highlight.forEach {
                if (data.desc.contains(it)) {
                    // The contains check keeps indexOf from returning -1; for "Get 100 coins" and
                    // keyword "100", the span covers 4 to 7.
                    spannableBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#DE4024")), data.desc.indexOf(it), it.length + data.desc.indexOf(it))
                }
            }
        }
        findViewById<TextView>(R.id.tv_desc).text = spannableBuilder

        val moreWelfareImgSl = data.moreWelfareImgSl
        val ivWelfare = findViewById<ImageView>(R.id.iv_welfare)
        moreWelfareImgSl.loadImage(ivWelfare)

        findViewById<ImageView>(R.id.iv_close).onClick {
            EventTracker.onEvent("liveroom_SVIP_rebate_windows_close", "直播间_SVIP_返元宝弹窗_关闭")
            dismiss()
        }

        findViewById<TextView>(R.id.tv_check_welfare).onClick {
            EventTracker.onEvent("liveroom_SVIP_rebate_windows_go", "直播间_SVIP_返元宝弹窗_查看福利")
            // The popup is dismissed before routing, so it is already closing when the target
            // opens.
            dismiss()
            mHomeService.routerUrl(commonNoticeData.url)

        }
    }

    companion object {

        /**
         * Lets Java callers use show as a static method.
         */
        @JvmStatic
        fun show(activity: FragmentActivity, commonNoticeData: CommonNoticeData) {
            XPopup.Builder(activity)
                    .dismissOnTouchOutside(false)
                    .asCustom(LiveVoiceSVIPWelfareDialog(activity, commonNoticeData))
                    .show()
        }
    }


}
