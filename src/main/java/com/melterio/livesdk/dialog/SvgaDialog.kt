package com.melterio.livesdk.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.melterio.livesdk.R
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * 全屏播放一次礼物动画，播完自动关闭并回调 onFinish。
 */
class SvgaDialog(
    context: Context,
    private val videoItem: SVGAVideoEntity,
    private val onFinish: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.live_sdk_svga_dialog

    override fun onCreate() {
        super.onCreate()
        val svga = findViewById<SVGAImageView>(R.id.svgaImageView)
        svga.loops = 1
        svga.callback = object : SVGACallback {
            override fun onPause() {}

            override fun onFinished() {
                dismiss()
                onFinish()
            }

            override fun onRepeat() {}

            override fun onStep(frame: Int, percentage: Double) {}
        }
        svga.setVideoItem(videoItem)
        svga.startAnimation()
    }
}
