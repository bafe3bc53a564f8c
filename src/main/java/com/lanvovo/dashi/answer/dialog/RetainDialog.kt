/*
 * A centred XPopup dialog that shows a cover image with two actions. The close icon logs a
 * tracking event and dismisses only the dialog. The purchase button logs a different event, routes
 * to detailUrl through the home service, dismisses, and then finishes the host activity. The home
 * service is resolved lazily, on the first purchase tap.
 */
package com.lanvovo.dashi.answer.dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lanvovo.dashi.answer.R
import com.lanvovo.dashi.service.home.HomeService
import com.talvavan.lingjidashi.base.lib.constant.EventTracker
import com.talvavan.lingjidashi.base.lib.router.Router
import com.lxj.xpopup.core.CenterPopupView
import oms.mmc.listener.ViewClickListener
import mmc.image.ImageLoader

/**
 * 咨询室，留客挽留窗口
 * */
class RetainDialog constructor(
    /**
    * Activity，配合 finish 关闭咨询室
    * */val activity: Activity,
    /**
    * 图片链接
    * */private val imageUrl: String,
    /**
    * 详情超链接
    * */val detailUrl: String
) : CenterPopupView(activity) {
    protected override fun getImplLayoutId(): Int {
        return R.layout.answer_retain_dialog
    }

    protected override fun onCreate() {
        super.onCreate()
        ImageLoader.getInstance().load(activity, imageUrl, findViewById(R.id.iv_cover) as ImageView?, -1)
        (findViewById(R.id.iv_close) as ImageView).setOnClickListener(object : ViewClickListener() {
            override fun onViewClick(view: View?) {
                EventTracker.onEvent("chat_room_tarot_windows_close",
                    "咨询室_塔罗五元素弹窗_关闭")
                // Only the popup closes here; the activity stays open.
                dismiss()
            }
        })
        (findViewById(R.id.tv_snap_up_right_now) as TextView).setOnClickListener(object : ViewClickListener() {
            override fun onViewClick(view: View?) {
                EventTracker.onEvent("chat_room_tarot_windows_go",
                    "咨询室_塔罗五元素弹窗_按钮点击")
                // First access to mHomeService happens here, which triggers its lazy Router
                // lookup.
                mHomeService.routerUrl(detailUrl)
                dismiss()
                // Finishing after dismiss leaves the consultation room as well as the dialog,
                // unlike the close path.
                activity.finish()
            }
        })
    }

    /**
     * Lazy, so the Router lookup runs only when a purchase is tapped. The cast throws
     * ClassCastException if the service at "/homes/main" is not a HomeService.
     */
    private val mHomeService: HomeService by lazy { Router.getService("/homes/main") as HomeService }
}
