/*
 * Shows the summary dialog when a paid connection ends. bindConnectModel writes the duration and
 * the cost into the layout. A nickname swaps the time line for one sentence with coloured minutes
 * and amount, and hides the cost row. Without a nickname, a non-empty returnMoney shows the refund
 * line instead. The bottom button closes the dialog and then runs block, and calculateMaxSize
 * limits the width to 80% of the available width.
 */
package com.lanvovo.dashi.live.room.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.lanvovo.dashi.consultservice.ConsultPriceUtils
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.livestream.model.IMPaidConnectModel
import com.talvavan.base.ext.onClick
import com.talvavan.base.ext.visible
import com.talvavan.lingjidashi.base.lib.utils.TimeUtil
import com.talvavan.lingjidashi.base.lib.utils.SpannableBuilder
import com.talvavan.lingjidashi.base.lib.view.BaseDialog

class ConnectEndDialog(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    val block: () -> Unit
) :
    BaseDialog(context, lifecycleOwner) {

    /**
     * For Java callers, which hand over the confirm action as a Runnable.
     */
    constructor(context: Context, lifecycleOwner: LifecycleOwner, onConfirm: Runnable) :
            this(context, lifecycleOwner, { onConfirm.run() })

    override fun getLayoutId(): Int {
        return R.layout.live_room_connect_end_dialog
    }

    /**
     * The same as bindConnectModel.
     */
    fun setData(imPaidConnectModel: IMPaidConnectModel): ConnectEndDialog = bindConnectModel(imPaidConnectModel)

    /**
     * Returns this so calls can be chained after construction.
     */
    fun bindConnectModel(imPaidConnectModel: IMPaidConnectModel): ConnectEndDialog {
        // connectTime is taken as seconds and formatted as a duration.
        val timeStr = TimeUtil.formatSeconds(imPaidConnectModel.connectTime.toLong())
        findViewById<TextView>(R.id.vTime).text =
            context.getString(R.string.live_room_connect_time, timeStr)
        ConsultPriceUtils.setMoney(
            context,
            imPaidConnectModel.consumeMoney,
            findViewById<TextView>(R.id.vConsume)
        )
        // This branch overwrites the vTime text set just above, so the plain duration only remains
        // when the nickname is empty.
        if (!TextUtils.isEmpty(imPaidConnectModel.nickname)) {
            val builder = SpannableBuilder()
            // Integer division drops a partial minute, so 150 seconds shows as "2".
            val minute = (imPaidConnectModel.connectTime / 60).toString()
            builder.append(
                context.getString(
                    R.string.live_room_connect_end_with_name,
                    imPaidConnectModel.nickname
                )
            )
            builder.append(
                minute,
                ForegroundColorSpan(context.resources.getColor(R.color.base_color_ffa719))
            )
            builder.append(context.getString(R.string.live_room_minute))
            // consumeMoney is appended as raw text in the highlight colour, not run through
            // ConsultPriceUtils as the cost row is.
            builder.append(
                imPaidConnectModel.consumeMoney,
                ForegroundColorSpan(context.resources.getColor(R.color.base_color_ffa719))
            )
            builder.append(context.getString(R.string.live_room_connect_end_cost_yb))
            findViewById<TextView>(R.id.vTime).text = builder
            findViewById<TextView>(R.id.vTime).setTextColor(
                context.resources
                    .getColor(R.color.base_txt_color_normal_second)
            )
            findViewById<TextView>(R.id.vTime).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            findViewById<LinearLayout>(R.id.llConsume).visibility = View.GONE
        } else if (!imPaidConnectModel.returnMoney.isNullOrEmpty()) {
            // This line is reached only when the nickname is empty, so the refund never shows
            // together with the nickname sentence.
            findViewById<TextView>(R.id.returnMoney).visible()
            findViewById<TextView>(R.id.returnMoney).text = imPaidConnectModel.returnMoney
        }
        return this
    }

    override fun onBindView(view: View) {
        findViewById<TextView>(R.id.tvBottom).onClick {
            // The dialog is dismissed before block runs, so the callback runs after the dialog is
            // closed.
            dismiss()
            block.invoke()
        }
    }

    override fun calculateMaxSize(width: Int, height: Int): IntArray {
        // The width is 0.8 of the given width, truncated, so 1080 gives 864, while the height
        // wraps its content.
        return intArrayOf((0.8 * width).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
