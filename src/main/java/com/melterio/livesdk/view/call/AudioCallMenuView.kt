package com.melterio.livesdk.view.call

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.melterio.livesdk.R

/**
 * 语音通话菜单：直播间里的一块视图，内容来自它的 binding 布局。
 */
class AudioCallMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.live_sdk_audio_call_menu, this, true)
    }
}
