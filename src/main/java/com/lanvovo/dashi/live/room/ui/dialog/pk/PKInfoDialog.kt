/*
 * Shows a centered XPopup dialog with a teacher's profile and three PK action buttons, laid out
 * one of two ways depending on pkInfoModel.typeEnum. For an invitation it shows the invite text
 * and starts a ten-second countdown on the left button that closes the dialog when it runs out. In
 * info mode it offers mic and end or close choices, with labels that depend on inPk and the
 * target's mic state. Each button click stops the timer and dismisses the dialog before running
 * its callback, and onDismiss also stops the timer so it does not outlive the dialog.
 */
package com.lanvovo.dashi.live.room.ui.dialog.pk

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.livestream.enums.PKInfoTypeEnum
import com.lanvovo.dashi.livestream.model.PKInfoModel
import com.talvavan.base.ext.gone
import com.talvavan.base.ext.loadImage
import com.talvavan.base.ext.onClick
import com.talvavan.base.ext.visible
import com.talvavan.lingjidashi.base.lib.view.LImageView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import kotlin.jvm.JvmStatic

class PKInfoDialog(
    context: Context,
    private val pkInfoModel: PKInfoModel, // 主播端
    private val inPk: Boolean = false, // 主播端
    private val content: String, // 邀请方内容
    private val onClickLeft: () -> Unit, // 主播端是发起邀请，邀请方是取消；
    private val onClickCenter: (Boolean) -> Unit, // 主播端是麦克风
    private val onClickRight: () -> Unit, // 主播端是结束，邀请方是确定
) : CenterPopupView(context) {

    companion object {
        @JvmStatic
        fun show(
            context: Context,
            dismissOnTouchOutside: Boolean = false,
            pkInfoModel: PKInfoModel, // 主播端
            inPk: Boolean = false, // 主播端
            content: String, // 邀请方内容
            onClickLeft: () -> Unit, // 主播端是发起邀请，邀请方是取消；
            onClickCenter: (Boolean) -> Unit, // 主播端是麦克风
            onClickRight: () -> Unit, // 主播端是结束，邀请方是确定
        ) {
            // With the default of false, touching outside does not close the dialog.
            XPopup.Builder(context).dismissOnTouchOutside(dismissOnTouchOutside).asCustom(
                    PKInfoDialog(
                        context,
                        pkInfoModel,
                        inPk,
                        content,
                        onClickLeft,
                        onClickCenter,
                        onClickRight
                    )
                ).show()
        }
    }

    /**
     * These stay null until onCreate finds them, so the public set*Text methods do nothing if
     * called earlier.
     */
    private var leftTextView: TextView? = null
    private var centerTextView: TextView? = null
    private var rightTextView: TextView? = null

    override fun getImplLayoutId(): Int {
        return R.layout.live_dialog_pk_info
    }

    private var countDownTimer: CountDownTimer? = null

    private fun startCountDown() {
        // This runs 10000 ms in 1000 ms ticks. Integer division truncates the label, so 9400 ms
        // left shows 9.
        countDownTimer = object : CountDownTimer(10000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                leftTextView?.text =
                    resources.getString(R.string.live_refuse, (millisUntilFinished / 1000))
            }

            override fun onFinish() {
                // On timeout the dialog just closes, and onClickLeft is not called.
                cancelCountDown()
            }
        }
        countDownTimer!!.start()
    }

    // 关闭弹窗并停止倒计时
    private fun cancelCountDown() {
        // dismiss triggers onDismiss, which may already have cancelled and cleared the timer. The
        // ?. here also covers info mode, where no timer was started.
        dismiss()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    // 弹窗关闭时停止倒计时
    override fun onDismiss() {
        // This stops the timer on closes that bypass cancelCountDown, such as an outside touch
        // when that is enabled.
        super.onDismiss()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    fun setRightText(rightText: String, textColor: Int) {
        rightTextView?.run {
            text = rightText
            setTextColor(textColor)
        }
    }

    fun setLeftText(leftText: String, textColor: Int) {
        leftTextView?.run {
            text = leftText
            setTextColor(textColor)
        }
    }

    fun setCenterText(centerText: String, textColor: Int) {
        centerTextView?.run {
            text = centerText
            setTextColor(textColor)
        }
    }

    override fun onCreate() {
        super.onCreate()
        leftTextView = findViewById(R.id.tv_left)
        centerTextView = findViewById(R.id.tv_center)
        rightTextView = findViewById(R.id.tv_right)
        // Profile fields are filled only when teacherInfoModel is non-null; otherwise the layout's
        // own contents remain.
        pkInfoModel.teacherInfoModel?.let {
            val avatar = it.avatar
            val avatarView = findViewById<LImageView>(R.id.avatar)
            avatar.loadImage(avatarView)
            findViewById<TextView>(R.id.tv_teacher_name).text = it.nickname
            findViewById<TextView>(R.id.tv_answer_count).text = it.answers.toString()
            findViewById<TextView>(R.id.tv_fans_count).text = it.follows.toString()
        }
        // 邀请
        if (pkInfoModel.typeEnum == PKInfoTypeEnum.TYPE_INVITE) {
            findViewById<TextView>(R.id.tv_pk_tip).text = content
            findViewById<Group>(R.id.group_contribute_and_fans).gone()
            // The starting label shows 10 to match the 10000 ms timer before its first tick
            // updates it.
            leftTextView?.text = resources.getString(R.string.live_refuse, 10)
            rightTextView?.text = resources.getString(R.string.base_confirm6)
            startCountDown()
        } else if (pkInfoModel.typeEnum == PKInfoTypeEnum.TYPE_INFO) {
            // 信息
            findViewById<TextView>(R.id.tv_pk_tip).setVisibility(View.GONE)
            findViewById<Group>(R.id.group_contribute_and_fans).visible()
            centerTextView?.setVisibility(View.VISIBLE)
            findViewById<View>(R.id.divider2).setVisibility(View.VISIBLE)
            if (inPk) {
                // INVISIBLE keeps the buttons' space in the layout, and their texts are still set
                // below.
                leftTextView?.setVisibility(View.INVISIBLE)
                rightTextView?.setVisibility(View.INVISIBLE)
            }
            leftTextView?.let {
                it.text = if (inPk) {
                    it.resources.getString(R.string.live_pking).also { _ ->
                        it.setTextColor(it.resources.getColor(R.color.base_color_999999))
                    }
                } else {
                    it.resources.getString(R.string.live_send_pk_invitation).also { _ ->
                        it.setTextColor(it.resources.getColor(R.color.base_color_ffc016))
                    }
                }
            }
            // The label names the action opposite to the current state: a target mic that is
            // enabled shows the close option.
            centerTextView?.text = if (pkInfoModel.isPKTargetMicEnable) {
                resources.getString(R.string.live_close_mic)
            } else {
                resources.getString(R.string.live_open_mic)
            }
            rightTextView?.text = if (inPk) {
                rightTextView?.resources?.getString(R.string.live_end_pk)
            } else {
                rightTextView?.resources?.getString(R.string.live_close_connection)
            }
            rightTextView?.setTextColor(rightTextView!!.resources!!.getColor(R.color.base_color_999999))
        }
        // Every button first closes the dialog through cancelCountDown, so the caller must reopen
        // it to show any updated state.
        leftTextView?.onClick { _ ->
            cancelCountDown()
            onClickLeft()
        }
        centerTextView?.onClick { _ ->
            cancelCountDown()
            // The callback receives the requested new mic state, the negation of the current flag,
            // rather than the current one.
            onClickCenter(!pkInfoModel.isPKTargetMicEnable)
        }
        rightTextView?.onClick { _ ->
            cancelCountDown()
            onClickRight()
        }
    }
}
