package com.melterio.livesdk.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.melterio.livesdk.R
import com.melterio.livesdk.model.im.IMUserVocCallInstructModel
import com.melterio.livesdk.util.CallStateUtil

/**
 * 一对一语音 / 视频通话页面。intent 带通话指令 "data"、是否自动接通 "auto"，
 * 或 "is_calling"（回到正在进行的通话）。通话引擎在这里不出声、不推流。
 */
class CallMainActivity : AppCompatActivity() {

    var callModel: IMUserVocCallInstructModel? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.live_sdk_activity_call_main)
        callModel = intent.getSerializableExtra("data") as? IMUserVocCallInstructModel
        CallStateUtil.setInCall(true)
    }

    override fun onDestroy() {
        CallStateUtil.setInCall(false)
        super.onDestroy()
    }
}
