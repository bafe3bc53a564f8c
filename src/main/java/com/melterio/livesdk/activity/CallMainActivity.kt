package com.melterio.livesdk.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.R
import com.melterio.livesdk.controller.CallController
import com.melterio.livesdk.databinding.LiveSdkActivityCallMainBinding
import com.melterio.livesdk.databinding.LiveSdkUserCallFragmentBinding
import com.melterio.livesdk.http.CallApiViewModel
import com.melterio.livesdk.model.im.IMUserVocCallInstructModel
import com.melterio.livesdk.util.CallStateUtil

/**
 * 一对一语音 / 视频通话页面。intent 带通话指令 "data"、是否自动接通 "auto"，
 * 或 "is_calling"（刚发起的通话：CallController 的 pendingModel 和 autoCall）。通话引擎在这里不出声、不推流。
 * 页面显示对方的头像、昵称和等待提示；自动接通的先告诉服务端已接通。挂断时，未接通的取消通话，
 * 已接通的关闭通话，服务端答复后关闭页面。
 */
class CallMainActivity : AppCompatActivity() {

    var callModel: IMUserVocCallInstructModel? = null
        private set

    private val callApiViewModel: CallApiViewModel by lazy { ViewModelProvider(this)[CallApiViewModel::class.java] }

    private var connected = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = LiveSdkActivityCallMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        CallStateUtil.setInCall(true)
        val isCalling = intent.getBooleanExtra("is_calling", false)
        callModel = if (isCalling) CallController.pendingModel else intent.getSerializableExtra("data") as? IMUserVocCallInstructModel
        val model = callModel ?: return finish()
        val call = LiveSdkUserCallFragmentBinding.inflate(layoutInflater, binding.mainLayout, true)
        call.nameTv.text = model.nickname
        LiveSdk.sdkInterface.loadCircleImageUrl(call.avatarIv, model.avatar, R.drawable.live_default_avatar)
        call.callWaitTipTv.setText(R.string.live_sdk_call_waiting)
        call.audioCallMenuView.findViewById<android.view.View>(R.id.audioCancelTv).setOnClickListener { hangUp(model) }
        if (if (isCalling) CallController.autoCall else intent.getBooleanExtra("auto", false)) {
            callApiViewModel.teaCallCreateConnect(model.id) { connected = it.isSuccess }
        }
    }

    private fun hangUp(model: IMUserVocCallInstructModel) {
        if (connected) {
            callApiViewModel.callClose(model.roomId) { finish() }
        } else {
            callApiViewModel.userCallCancel(model.id) { finish() }
        }
    }

    override fun onDestroy() {
        CallStateUtil.setInCall(false)
        super.onDestroy()
    }
}
