/*
 * Shows a centered popup that logs an open event, loads a background image and starts an
 * auto-playing banner over three image pages. The nested creator builds each banner page by
 * inflating an item layout and loading that page's URL into its image view. The close button logs
 * a second event and dismisses the popup. The banner is released in onDismiss so auto-play stops
 * on every close path, and a back press is set not to close it.
 */
package com.lanvovo.dashi.home.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.home.R
import com.talvavan.base.ext.loadImage
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.constant.EventTracker
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils
import com.talvavan.lingjidashi.base.lib.view.tab.LingjiBanner
import com.talvavan.lingjidashi.base.lib.view.tab.BannerPageCreator
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

class AlloyPlateSkillDialog(val activity: FragmentActivity) : CenterPopupView(activity) {
    private val mImageViews = mutableListOf<ImageView>()
    private val mPageUrls = mutableListOf<String>()

    companion object {
        fun show(activity: FragmentActivity) {
            XPopup.Builder(activity).dismissOnBackPressed(false).asCustom(AlloyPlateSkillDialog(activity)).show()
        }
    }

    override fun onCreate() {
        super.onCreate()
        EventTracker.onEvent("synastry_strategy_windows_popup", "\u5408\u76d8_\u73a9\u6cd5\u4ecb\u7ecd\u5f39\u7a97_\u5f39\u51fa")
        "https://img.example/image/eb6f242fbedfb3-693x1025.png".loadImage(findViewById(R.id.iv_alloy_plate_skill_bg))
        // The order of these URLs is the banner's page order, and each URL added here becomes one
        // more page.
        mPageUrls.add("https://img.example/image/efab168ea75644-652x878.png")
        mPageUrls.add("https://img.example/image/90ab7b620ea5f7-652x878.png")
        mPageUrls.add("https://img.example/image/aeae7ab2bfff4c-652x878.png")
        findViewById<LingjiBanner>(R.id.banner).setAutoPlay(true).setPages(mPageUrls,
            BannerViewCreator()
        )
            .start()
        val ivClose = findViewById<ImageView>(R.id.iv_close)
        ivClose.onClick {
            EventTracker.onEvent("synastry_strategy_windows_close", "\u5408\u76d8_\u73a9\u6cd5\u4ecb\u7ecd\u5f39\u7a97_\u5173\u95ed")
            // The banner is released in onDismiss() so its auto-play stops however the popup closes.
            dismiss()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        findViewById<LingjiBanner>(R.id.banner).releaseBanner()
    }

    /**
     * 实现自定义的布局
     */
    override fun getImplLayoutId(): Int {
        return R.layout.home_dialog_alloy_plate_skill
    }

    /**
     * dialog 宽度
     */
    override fun getMaxWidth(): Int {
        // Caps the width at 90% of the screen width, so a 1080 px screen gives 972 px; toInt drops
        // any fraction.
        return (DensityUtils.getScreenWidth(activity) * 0.9).toInt()
    }

    class BannerViewCreator : BannerPageCreator<String> {
        private var inflater: LayoutInflater? = null
        override fun createView(context: Context, position: Int, data: String): View {
            // The inflater is created from the first page's context and reused for every later
            // page.
            if (inflater == null) {
                inflater = LayoutInflater.from(context)
            }
            // With a null root, the item root's layout attributes are not applied at inflate time.
            val itemView = inflater!!.inflate(R.layout.home_alloy_plate_skill_banner_item, null)
            val content = itemView.findViewById<ImageView>(R.id.content)
            data.loadImage(content)
            return itemView
        }
    }
}
