/*
 * Shows an annual-event invite dialog. bindData wires the close and invite buttons, picks the
 * invite label from isInvite, and fills the progress bar and popularity text. When isWait is set,
 * it also replaces the remain_count text with a hint whose count is coloured. setRemainCount
 * writes the same remain_count view, so whichever of the two runs last decides that text.
 */
package com.lanvovo.dashi.live.room.ui.dialog.annual

import android.annotation.SuppressLint
import android.content.Context
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.live.room.widget.RedPacketProgressBar
import com.lanvovo.dashi.livestream.model.IMAnnualModel
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.utils.SpannableBuilder
import com.talvavan.lingjidashi.base.lib.view.BaseDialog

class AnnualTicketNoticeDialog(
    context: Context,
    private val block: () -> Unit
) : BaseDialog(context) {
    override fun getLayoutId(): Int {
        return R.layout.live_room_annual_ticket_nitice_dialog
    }

    /**
     * Puts count into the formatted string as text; a later bindData call with isWait true
     * overwrites this view.
     */
    fun setRemainCount(count: Int) {
        findViewById<TextView>(R.id.remain_count).text = context.getString(
            R.string.live_annual_need_start_after,
            count.toString()
        )
    }

    fun bindData(annual: IMAnnualModel) {
        findViewById<ImageView>(R.id.close).onClick {
            dismiss()
        }
        findViewById<TextView>(R.id.invite).apply {
            // Tapping invite runs the constructor's block but leaves the dialog open, while close
            // only dismisses.
            this.onClick {
                block()
            }
            text = this@AnnualTicketNoticeDialog.context.getString(
                if (annual.isInvite)
                    R.string.live_annual_invite_continue else R.string.live_annual_invite_noe
            )
        }

        if (annual.isWait) {
            // Highlight the needed count inside the hint text
            val t = SpannableBuilder().apply {
                // Formats the hint with the count, then splits it on that same count text so the
                // pieces around it can be appended uncoloured; e.g. if the text were "need 3
                // more", split gives "need " and " more", and the 3 between them is rebuilt in
                // orange.
                val split = context.getString(
                    R.string.live_annual_need_invite,
                    annual.needCount.toString()
                ).split(annual.needCount.toString())
                append(split[0])
                append(annual.needCount.toString(), ForegroundColorSpan(context.resources.getColor(R.color.base_orange)))
                append(split[1])
            }
            findViewById<TextView>(R.id.remain_count).text = t
        }

        findViewById<RedPacketProgressBar>(R.id.progress).progress = annual.progress
        findViewById<TextView>(R.id.hot_value).text = context.getString(
            R.string.live_annual_invite_people,
            annual.livePopularity.toString()
        )
    }

    /**
     * Both sizes are WRAP_CONTENT, so the layout's own size decides the window and the passed
     * width and height are ignored.
     */
    override fun getSize(width: Int, height: Int): IntArray {
        return intArrayOf(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindView(view: View) {
        // Touches outside the window dismiss the dialog.
        setCanceledOnTouchOutside(true)
    }
}
