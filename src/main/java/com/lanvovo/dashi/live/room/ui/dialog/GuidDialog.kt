/*
 * Runs a two-step newcomer guide in a dialog that wraps its content. Binding the view records a
 * show event. The first tap on the bottom button moves the dialog to its second step by swapping
 * the label and image. Each later tap also records a next-click event and runs block. The
 * secondary constructor wraps an OnGuidDialogListener into that lambda, and setPaidImage can swap
 * the first-step image for paid live.
 */
package com.lanvovo.dashi.live.room.ui.dialog

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.lanvovo.dashi.live.LiveRoomTracker
import com.lanvovo.dashi.live.R
import com.talvavan.base.ext.getString
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.view.BaseDialog

class GuidDialog(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    val block: () -> Unit,
    private val paidLive: Boolean = false,
) : BaseDialog(context, lifecycleOwner) {

    interface OnGuidDialogListener {
        fun onAction()
    }

    constructor(context: Context, lifecycleOwner: LifecycleOwner, listener: OnGuidDialogListener, paidLive: Boolean = false) :
        this(context, lifecycleOwner, { listener.onAction() }, paidLive)

    /**
     * Set on the first tap and never reset, so the dialog never returns to its first step.
     */
    private var clicked = false

    fun setPaidImage(paid: Boolean): GuidDialog {
        if (paid) {
            findViewById<ImageView>(R.id.ivImg).setImageResource(R.drawable.live_room_guid_seat_up_paid_live)
        }
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.live_room_guil_dialog
    }

    override fun getWindowSize(width: Int, height: Int): IntArray {
        return intArrayOf(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onBindView(view: View) {
        LiveRoomTracker.trackNewcomerGuideWindowShow()
        val tvBottom = findViewById<TextView>(R.id.tvBottom)
        tvBottom.onClick {
            // Only a tap after the first one runs the callback
            if (clicked) {
                LiveRoomTracker.trackNewcomerGuideNextClick()
                block()
            }
            // Recorded on every tap, including taps that also ran block, and the label and image
            // below are set again to the same values each time.
            LiveRoomTracker.trackNewcomerGuideOkClick()
            clicked = true
            // paidLive picks both the second-step label and the gift image below.
            tvBottom.text = getString(activity, if (paidLive) R.string.live_room_start_paid_live else R.string.live_room_l_know)
            findViewById<ImageView>(R.id.ivImg).setImageResource(
                if (paidLive) R.drawable.live_room_guid_gift_paid_live else R.drawable.live_room_guid_gift
            )
        }
    }
}
