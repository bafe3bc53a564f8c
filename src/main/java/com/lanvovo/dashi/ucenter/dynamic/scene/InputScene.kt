/*
 * Drives the input bar of a dynamic detail page. showInputMode shows the send button and hides the
 * default icon group, and hideInputMode reverses this. Sending posts the trimmed text to the
 * activity-scoped DynamicViewModel, then clears the field and hides the keyboard. Icon taps go to
 * the optional Listener.
 */
package com.lanvovo.dashi.ucenter.dynamic.scene

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.bytedance.scene.ktx.activityViewModels
import com.lanvovo.dashi.ucenter.R
import com.lanvovo.dashi.ucenter.UCenterEvent
import com.lanvovo.dashi.ucenter.dynamic.model.viewmodel.DynamicViewModel
import com.talvavan.base.ext.gone
import com.talvavan.base.ext.visible
import com.talvavan.lingjidashi.base.lib.scene.base.BaseScene
import com.talvavan.lingjidashi.base.lib.utils.SoftKeyBoardUtil
import com.talvavan.lingjidashi.base.lib.utils.SoftKeyboardStateHelper
import oms.mmc.listener.ViewClickListener

class InputScene constructor(val listener: Listener? = null) : BaseScene(), SoftKeyboardStateHelper.SoftKeyboardStateListener {

    /**
     * Scoped to the activity, so other scenes of the same activity share the same inputContent
     * value.
     */
    private val viewModel: DynamicViewModel by activityViewModels()

    private var defaultGroup: Group? = null


    private var inputView: EditText? = null
    private var sendView: TextView? = null

    private var commentIcon: ImageView? = null
    private var likeIcon: ImageView? = null
    private var shareIcon: ImageView? = null


    override val layoutId: Int
        get() = R.layout.topic_dynamic_detail_input_layout


    override fun hideInputMode(switchType: Int) {
        defaultGroup?.visible()
        sendView?.visibility = View.GONE
    }

    override fun showInputMode(switchType: Int) {
        defaultGroup?.gone()
        sendView?.visibility = View.VISIBLE
    }

    override fun onBindView(view: View) {
        defaultGroup = findViewById(R.id.default_group)

        sendView = findViewById(R.id.footer_send)
        inputView = findViewById(R.id.footer_input)
        commentIcon = findViewById(R.id.iv_comment)
        likeIcon = findViewById(R.id.iv_like)
        shareIcon = findViewById(R.id.iv_share)

        sendView!!.setOnClickListener(object : ViewClickListener() {
            override fun onViewClick(v: View?) {
                UCenterEvent.onInputSend()
                val value = inputView?.text.toString()
                // Empty text is not posted, but the field is cleared and the keyboard hidden
                // either way. Whitespace-only text passes this check and is posted as an empty
                // string after trim.
                if (!TextUtils.isEmpty(value)) {
                    viewModel.inputContent.setValue(value.trim()) }
                inputView!!.setText("")
                SoftKeyBoardUtil.hideSoftInput(inputView!!)

            }

        })

        // Registers this scene with a helper that watches the activity's soft keyboard.
        val softkeyboardStateHelper = SoftKeyboardStateHelper(activity)
        softkeyboardStateHelper.addSoftKeyboardStateListener(this)

        // Each icon only forwards the tap, so with no Listener these taps do nothing.
        commentIcon?.setOnClickListener {
            (listener?.onEmojiClick())
        }

        likeIcon?.setOnClickListener {
            listener?.onCancel()
        }

        shareIcon?.setOnClickListener {
            listener?.onSend()
        }
    }

    override fun onReleased() {

    }

    /**
     * The comment icon calls onEmojiClick, the like icon calls onCancel and the share icon calls
     * onSend.
     */
    interface Listener {
        fun onSend()
        fun onCancel()
        fun onEmojiClick()
    }


}
