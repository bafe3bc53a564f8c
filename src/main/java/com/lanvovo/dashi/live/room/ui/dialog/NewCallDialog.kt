/*
 * Shows an incoming-call prompt as a centred XPopup. When a call model is present, it fills in the
 * caller's avatar and a formatted message with their nickname. Reject dismisses the prompt and
 * posts "CALL_REJECT" on RxBus. Agree dismisses it, runs block, then posts "CALL_CONTINUE". The
 * companion show builds the popup and displays it, and showDialog adapts a Runnable to the same
 * path.
 */
package com.lanvovo.dashi.live.room.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.livestream.model.callinstruct.IMUserVocCallInstructModel
import com.talvavan.base.ext.getFormatString
import com.talvavan.base.ext.loadImage
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.core.bus.RxBus
import com.talvavan.lingjidashi.base.lib.view.LImageView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import kotlin.jvm.JvmStatic

@SuppressLint("ViewConstructor")
class NewCallDialog(
    context: Context,
    private val model: IMUserVocCallInstructModel?,
    val block: () -> Unit
) : CenterPopupView(context) {

    /**
     * Casts at construction, so passing a Context that is not an Activity throws
     * ClassCastException.
     */
    val activity = context as Activity

    /**
     * Undoes both parts of the dimmed, disabled look that onCreate gives the reject button.
     */
    private fun enableView(view: ImageView) {
        view.isEnabled = true
        view.alpha = 1f
    }

    override fun onCreate() {
        super.onCreate()
        // With a null model, the avatar and text keep whatever the layout defines, while both
        // buttons still work.
        model?.run {
            val avatar = user.getAvatar()
            val ivAvatar = findViewById<LImageView>(R.id.avatar)
            loadImage(avatar, ivAvatar)
            val tvContent = findViewById<TextView>(R.id.content)
            val userName = user.getNickname()
            tvContent.text =
                getFormatString(activity, R.string.live_room_new_call_content, userName)
        }
        val reject = findViewById<ImageView>(R.id.reject)
        reject.onClick {
            dismiss()
            RxBus.getDefault().post("CALL_REJECT", "")
        }
        // Reject stays disabled for the first three seconds
        reject.alpha = 0.4f
        reject.isEnabled = false
        reject.postDelayed({
            enableView(reject)
        }, 3000)
        val agree = findViewById<ImageView>(R.id.agree)
        agree.onClick {
            // Order matters: the answer action runs before the bus post, so "CALL_CONTINUE"
            // subscribers see its effects.
            dismiss()
            block()
            RxBus.getDefault().post("CALL_CONTINUE", "")
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.live_room_dialog_new_call
    }

    companion object {
        /**
         * The same as show, for Java callers that hand over the answer action as a Runnable.
         */
        @JvmStatic
        fun showDialog(context: Context, instructModel: IMUserVocCallInstructModel, onAnswer: Runnable) =
            show(context, instructModel) { onAnswer.run() }

        @JvmStatic
        fun show(context: Context,instructModel: IMUserVocCallInstructModel,block: () -> Unit) = NewCallDialog(context, instructModel,block).apply {
            XPopup.Builder(context).asCustom(this).show()
        }
    }
}
