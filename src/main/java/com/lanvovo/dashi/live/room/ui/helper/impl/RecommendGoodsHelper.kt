/*
 * Loads the goods list for the live room with id mLiveId as soon as the helper is constructed and
 * shows only the first item in the list view. It then slides the panel into place. A tap on that
 * item logs tracking events and opens the item's infoUrl through the home service. A failed
 * request or subscription error shows the error state of the status view. hide() slides the panel
 * down and then removes it from layout.
 */
package com.lanvovo.dashi.live.room.ui.helper.impl

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.dashi.live.LiveRoomApi
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.live.room.ui.fragment.recommend.item.RoomBottomGoodsDialogViewBinder
import com.lanvovo.dashi.livestream.model.IMGoodsModel
import com.lanvovo.dashi.service.home.HomeService
import com.talvavan.base.ext.bindLifecycle
import com.talvavan.base.ext.ioToMain
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity
import com.talvavan.lingjidashi.base.lib.constant.EventTracker
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.router.Router
import com.talvavan.lingjidashi.base.lib.view.StatusView
import me.drakeet.multitype.Items

/**
 * Desc: 推荐商品帮助类
 */
class RecommendGoodsHelper(
    val view: View,
    val mContext: BaseLingJiActivity,
    val mLiveId: String
) {

    /**
     * Kotlin runs property initializers and init blocks in source order, so both views are found
     * before init calls loadData.
     */
    private val recyclerView: RecyclerView = view.findViewById(R.id.base_refresh_list)

    private val statusView: StatusView = view.findViewById(R.id.base_state_container)

    init {
        loadData()
    }

    /**
     * Moves the panel back to its resting position over 300 ms, undoing the offset that hide
     * applies.
     */
    private fun slideIn() {
        view.animate()
            .translationY(0f)
            .setDuration(300)
    }

    private fun loadData() {
        // If the activity has no lifecycle owner, no request is made and the view keeps its
        // current state.
        mContext.lifecycleOwner?.let {
            LiveRoomApi.getGoodsList(mContext, "TAG", mLiveId)
                .ioToMain()
                .bindLifecycle(it)
                .subscribe({
                    if (it.success()) {
                        // The layout manager is set on every successful response, even when the
                        // list turns out empty.
                        recyclerView.layoutManager = LinearLayoutManager(mContext)
                        /** 没有商品无需展示 */
                        if (it.data.list.size == 0) {
                            // An empty list is neither an error nor shown: no adapter is set and
                            // the panel does not slide in.
                            return@subscribe
                        }
                        val list = Items()
                        // Only the first product is displayed, even when the response holds
                        // several.
                        list.add(it.data.list.first())
                        val adapter = RAdapter(list)
                        val homeService =
                            Router.navigate("/homes/main") as? HomeService
                        adapter.register(
                            IMGoodsModel::class.java, RoomBottomGoodsDialogViewBinder {
                                // The activity event fires only for items with giveVote above
                                // zero, and the click event fires for every tap.
                                if (it.giveVote > 0) {
                                    EventTracker.onEvent(
                                        "live_event_merchandise_details",
                                        "直播间-活动商品详情"
                                    )
                                }
                                EventTracker.onEvent(
                                    "liveroom_goodswindow_goods_click",
                                    "直播间_商品橱窗_商品点击"
                                )
                                homeService?.routerUrl(it.infoUrl)
                            })
                        recyclerView.adapter = adapter
                        slideIn()
                    } else {
                        statusView.showError()
                    }
                }, {
                    statusView.showError()
                })
        }
    }

    /**
     * 隐藏当前视图
     */
    fun hide() {
        // The panel moves down by twice its height, so a height of 200 px gives an offset of 400
        // px. It is set to GONE only when the animation ends.
        view.animate()
            .translationY(view.height * 2f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    view.visibility = View.GONE
                }
            })
            .setDuration(300)
    }

}
