/*
 * Shows a centered popup for one AnnualResultModel, where the integer type selects the background
 * image, button text, tip texts, which views are visible, and the image sizes and margins. The
 * companion show builds the popup with outside taps disabled. XPopup then inflates
 * getImplLayoutId, and onCreate fills the views before applying the four size and margin
 * adjusters. Types 1 to 5 have their own branches; every other value, 0 included, falls to the
 * else branches. The button routes through HomeService only for type 4, then dismisses the popup
 * and logs an event.
 */
package com.lanvovo.dashi.live.room.ui.dialog

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.live.room.model.AnnualResultModel
import com.lanvovo.dashi.service.home.HomeService
import com.talvavan.base.ext.loadImage
import com.talvavan.lingjidashi.base.lib.router.Router
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils
import com.talvavan.lingjidashi.base.lib.constant.EventTracker
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import kotlinx.android.synthetic.main.live_dialog_live_lottery.view.*
import kotlin.jvm.JvmStatic

/**
 * data is read by every getter and adjuster, so a change to the type cases must be mirrored across
 * all of them to keep image, size and text in step.
 */
class LiveLotteryDialog(context: Context, val data: AnnualResultModel) :
    CenterPopupView(context) {
    /**
     * Resolved lazily, so the router lookup happens only on the first type 4 click; the cast
     * throws ClassCastException if the result is not a HomeService.
     */
    private val homeService: HomeService by lazy {
        Router.navigate("/homes/main") as HomeService
    }

    companion object {
        @JvmStatic
        fun show (context: Context, data: AnnualResultModel):LiveLotteryDialog{
            // apply returns the dialog itself to the caller; with outside taps disabled, a tap
            // beside the popup does not close it.
            return LiveLotteryDialog(context,data).apply {
                XPopup.Builder(context)
                    .dismissOnTouchOutside(false)
                    .asCustom(this)
                    .show()
            }
        }
    }

    private fun adjustTip1Margin() {
        // The cast assumes iv_cover and the tip views sit directly in a ConstraintLayout, and
        // assigning layoutParams back requests a new layout.
        val layoutParams = tv_tip1.layoutParams as ConstraintLayout.LayoutParams
        tv_tip1.layoutParams = layoutParams.apply {
            // For example, type 3 gets 28dp and type 0 gets the 30dp default.
            topMargin = when (data.type) {
                1 -> DensityUtils.dp2px(context, 33f)
                2, 3, 4 -> DensityUtils.dp2px(context, 28f)
                5 -> DensityUtils.dp2px(context, 40f)
                else -> DensityUtils.dp2px(context, 30f)
            }
        }
    }

    private fun adjustCoverMargin() {
        val layoutParams = iv_cover.layoutParams as ConstraintLayout.LayoutParams
        iv_cover.layoutParams = layoutParams.apply {
            // Types 3, 5 and 0 all get a 0dp top margin.
            topMargin = when (data.type) {
                1 -> DensityUtils.dp2px(context, 14f)
                2 -> DensityUtils.dp2px(context, 18f)
                4 -> DensityUtils.dp2px(context, 6f)
                else -> DensityUtils.dp2px(context, 0f)
            }
        }
    }

    private fun adjustCoverSize() {
        val layoutParams = iv_cover.layoutParams as ConstraintLayout.LayoutParams
        iv_cover.layoutParams = layoutParams.apply {
            // Type 3 is the only portrait cover (110dp tall by 92dp wide); the others are wider
            // than tall.
            height = when (data.type) {
                1 -> DensityUtils.dp2px(context, 69f)
                2 -> DensityUtils.dp2px(context, 80f)
                3 -> DensityUtils.dp2px(context, 110f)
                4 -> DensityUtils.dp2px(context, 100f)
                else -> DensityUtils.dp2px(context, 30f)
            }
            width = when (data.type) {
                1 -> DensityUtils.dp2px(context, 175f)
                2 -> DensityUtils.dp2px(context, 180f)
                3 -> DensityUtils.dp2px(context, 92f)
                4 -> DensityUtils.dp2px(context, 168f)
                else -> DensityUtils.dp2px(context, 30f)
            }
        }
    }

    private fun adjustBgSize() {
        val layoutParams = iv_bg.layoutParams as ConstraintLayout.LayoutParams

        iv_bg.layoutParams = layoutParams.apply {
            // Width is fixed for all types, and each height is half the pixel size noted beside
            // its image, rounded down: for example, 727 / 2 gives 363, and 805 / 2 gives 402.
            width = DensityUtils.dp2px(context, 363f)
            height = when (data.type) {
                1 -> DensityUtils.dp2px(context, 355f)
                2, 3, 4 -> DensityUtils.dp2px(context, 402f)
                5 -> DensityUtils.dp2px(context, 328f)
                else -> DensityUtils.dp2px(context, 335f)
            }
        }
    }

    private fun getBackgroundImage(): String {
        // The type groups here match adjustBgSize, so each image is drawn into a box with its own
        // proportions.
        return when (data.type) {
            1 -> "https://img.example/image/f84029d1cd944f-727x711.png" //711
            2, 3, 4 -> "https://img.example/image/a98683dac9dbcb-727x805.png" // 805
            5 -> "https://img.example/image/d321f022ad2f6f-727x657.png" // 657
            else -> "https://img.example/image/e8bae15a960ce1-727x671.png" // 671
        }
    }

    private fun getButtonTxt(): String {
        return when (data.type) {
            // Type 4 is the only prize type with different button text.
            1, 2, 3 -> resources.getString(R.string.live_receive_it_txt)
            4 -> resources.getString(R.string.live_write_address_txt)
            5 -> resources.getString(R.string.live_receive_it_txt)
            else -> resources.getString(R.string.live_know_it_txt)
        }
    }

    private fun getTip3Txt(): String {
        // The empty else result hides tv_tip3 through the check in onCreate.
        return when (data.type) {
            1 -> resources.getString(R.string.live_check_my_gift1_txt)
            2, 3 -> resources.getString(R.string.live_check_my_gift2_txt)
            4 -> resources.getString(R.string.live_check_my_gift1_txt)
            5 -> resources.getString(R.string.live_check_my_gift1_txt)
            else -> ""
        }
    }

    override fun onCreate() {
        super.onCreate()
        getBackgroundImage().loadImage(iv_bg)
        // For type 5 the name goes into tv_tip1, and tv_tip2 stays hidden, so the name appears
        // once.
        tv_tip1.text = if (data.type == 5) data.name else  resources.getString(R.string.live_win_a_prize_tip1)
        tv_receive.text = getButtonTxt()
        data.icon.loadImage(iv_cover)
        group_prize.isGone = data.type == 0
        tv_losing_lottery.isGone = data.type != 0
        tv_ingot.isGone = data.type != 5
        // The amount text is set even when tv_ingot is hidden.
        tv_ingot.text = resources.getString(R.string.live_room_yuan, data.value)
        tv_tip2.isGone = data.type == 0 || data.type == 1 || data.type == 5
        tv_tip2.text = data.name
        // Takes the dialog's own visibility when there is a tip to show
        tv_tip3.visibility = if (getTip3Txt().isNullOrEmpty()) View.GONE else visibility
        tv_tip3.text = getTip3Txt()

        // Two adjusters both write iv_cover's params, but each sets different fields on the same
        // object, so neither undoes the other.
        adjustBgSize()
        adjustTip1Margin()
        adjustCoverMargin()
        adjustCoverSize()

        tv_receive.setOnClickListener {
            if (data.type == 4) {
                // Only type 4 navigates, to data.url, and this is where homeService is first
                // created.
                homeService.routerUrl(data.url)
            }
            // Every type dismisses and logs the same event.
            dismiss()
            EventTracker.onEvent("closeShakeDownSuccessDialog")
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.live_dialog_live_lottery
    }

    override fun getMaxWidth(): Int {
        // The popup may span the full window width, while the background itself stays 363dp wide.
        return XPopupUtils.getWindowWidth(context)
    }
}
