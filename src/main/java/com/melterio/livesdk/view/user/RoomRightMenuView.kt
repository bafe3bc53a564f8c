package com.melterio.livesdk.view.user

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.melterio.livesdk.R

/**
 * 用户端右侧菜单：直播间里的一块视图，内容来自它的 binding 布局。
 */
class RoomRightMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.live_sdk_room_right_menu_view, this, true)
    }
}
