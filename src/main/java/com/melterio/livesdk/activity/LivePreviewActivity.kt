package com.melterio.livesdk.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.melterio.livesdk.databinding.LiveSdkActivityLivePreviewBinding

/**
 * 直播预告页：直播还没开始时打开。intent 带 "live_id"；关闭按钮返回。
 */
class LivePreviewActivity : AppCompatActivity() {

    var liveId: String = ""
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        liveId = intent.getStringExtra("live_id") ?: ""
        val binding = LiveSdkActivityLivePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.closeImage.setOnClickListener { finish() }
    }
}
