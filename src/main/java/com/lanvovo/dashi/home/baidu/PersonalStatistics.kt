/*
 * Sends tracking events for the personal section, and each method passes EventTracker one fixed
 * event id and label.
 */
package com.lanvovo.dashi.home.baidu

import android.content.Context
import com.talvavan.lingjidashi.base.lib.constant.EventTracker

/**
 * 我的模块-百度统计
 *
 */
object PersonalStatistics : BaseStatistics() {

    /**
     * Every method here applies !! to context, so a null context throws NullPointerException and
     * no event is sent.
     */
    fun trackPersonalToolWarmHeart(context: Context?) {
        EventTracker.onEvent(
            context!!,
            "V180_personal_tool_warm_heart",
            "我的-个人中心-工具-心情工具"
        )
    }
    fun trackPersonalSettingsClick(context: Context?) {
        EventTracker.onEvent(
            context!!,
            "V100_personal_personal_set_click",
            "我的模块-我的-设置-点击"
        )
    }

    fun trackMyOrderMoreClick(context: Context?) {
        EventTracker.onEvent(
            context!!,
            "V100_personal_personal_myorder_more_click",
            "我的模块-我的-我的订单-查看更多-点击"
        )
    }

    fun trackEmotionalMeasurement(context: Context?) {
        EventTracker.onEvent(
            context!!,
            "V182_personal_tool_emotional_measurement",
            "我的-工具-情感测评"
        )
    }
}
