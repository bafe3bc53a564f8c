package com.melterio.livesdk.view.user

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.melterio.livesdk.R

/**
 * 直播预告：直播间里的一块视图，显示背景、关注数和关注提示。
 */
class RoomPreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** 是否已关注主播 */
    var followed: Boolean = false

    /** 关注数（整数文字，可能为空） */
    var followCount: String = ""

    init {
        LayoutInflater.from(context).inflate(R.layout.live_sdk_fragment_user_live_preview, this, true)
    }

    fun updateFollowCount(count: String) {
        followCount = count
        findViewById<TextView>(R.id.tvFollowCount).text = count
    }
}
