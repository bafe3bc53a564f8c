package com.melterio.livesdk.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.melterio.livesdk.databinding.LiveSdkActivityLiveOverBinding

/**
 * 直播结束页：直播已结束时打开。intent 带 "live_id"；关闭按钮和底部按钮都返回。
 */
class LiveOverActivity : AppCompatActivity() {

    var liveId: String = ""
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        liveId = intent.getStringExtra("live_id") ?: ""
        val binding = LiveSdkActivityLiveOverBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.closeImage.setOnClickListener { finish() }
        binding.actionButton.setOnClickListener { finish() }
    }
}
