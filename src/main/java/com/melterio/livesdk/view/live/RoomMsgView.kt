package com.melterio.livesdk.view.live

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.melterio.livesdk.R
import com.melterio.livesdk.model.im.IMSystemBroadcastModel

/**
 * 直播间公屏消息列表：新消息追加在底部并滚到最新一条。
 * 各类消息的条目由直播间页面向 [adapter] 注册；没有注册的类型不显示。
 */
class RoomMsgView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val adapter = MultiTypeAdapter()
    private val items = ArrayList<Any>()
    val recyclerView = RecyclerView(context)

    init {
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter.items = items
        recyclerView.adapter = adapter
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun addMessage(model: Any) {
        if (adapter.types.firstIndexOf(model.javaClass) < 0) {
            return
        }
        items.add(model)
        adapter.notifyItemInserted(items.size - 1)
        recyclerView.scrollToPosition(items.size - 1)
    }

    /** 付费连麦的提示，作为一条系统消息显示在公屏上。 */
    fun showPaidConnectTip(activity: Activity) {
        addMessage(IMSystemBroadcastModel(activity.getString(R.string.live_sdk_paid_connect_tip)))
    }

    /**
     * 公屏高度取屏幕高度的三分之一，连麦视图出现或消失后重新计算。
     */
    fun setRvHeight(activity: Activity) {
        val height = activity.window.decorView.height.takeIf { it > 0 }
            ?: activity.resources.displayMetrics.heightPixels
        val lp = layoutParams ?: return
        lp.height = height / 3
        layoutParams = lp
    }
}
