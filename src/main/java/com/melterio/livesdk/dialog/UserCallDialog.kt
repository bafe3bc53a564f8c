package com.melterio.livesdk.dialog

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.melterio.livesdk.R
import com.melterio.livesdk.activity.CallMainActivity
import com.melterio.livesdk.model.im.IMUserVocCallInstructModel

/**
 * 直播间里收到老师发起的连麦通话：显示对方头像、昵称和通话类型。
 * 接听打开通话页（自动接通），拒绝只关闭弹窗。
 */
class UserCallDialog(
    private val activity: FragmentActivity,
    private val model: IMUserVocCallInstructModel
) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.live_sdk_new_call_dialog

    override fun onCreate() {
        super.onCreate()
        val avatarIv = findViewById<ImageView>(R.id.avatarIv)
        Glide.with(avatarIv).load(model.avatar).circleCrop().into(avatarIv)
        findViewById<TextView>(R.id.nameTv).text = model.nickname
        findViewById<TextView>(R.id.callTypeTv).text = model.message
        findViewById<ImageView>(R.id.cancelIv).setOnClickListener { dismiss() }
        findViewById<ImageView>(R.id.okIv).setOnClickListener {
            dismiss()
            val intent = Intent(activity, CallMainActivity::class.java)
            intent.putExtra("data", model)
            intent.putExtra("auto", true)
            activity.startActivity(intent)
        }
    }

    companion object {
        fun show(activity: FragmentActivity, model: IMUserVocCallInstructModel) {
            XPopup.Builder(activity).asCustom(UserCallDialog(activity, model)).show()
        }
    }
}
