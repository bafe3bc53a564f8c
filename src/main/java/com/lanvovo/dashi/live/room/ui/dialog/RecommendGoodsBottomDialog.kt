/*
 * A bottom popup that shows a loading state when created, then fetches the goods list for the
 * given live room id on an IO thread tied to the activity's lifecycle. On success it fills a list
 * with clickable goods rows; on a failed response or a stream error it shows an error state. A tap
 * on a row logs a tracking event and passes the item's info URL to a HomeService looked up through
 * the router. The popup's height is capped at 70% of the screen.
 */
package com.lanvovo.dashi.live.room.ui.dialog

import android.annotation.SuppressLint

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lanvovo.dashi.live.LiveRoomApi
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.live.room.ui.fragment.recommend.item.RoomGoodsDialogViewBinder
import com.lanvovo.dashi.livestream.model.IMGoodsModel
import com.lanvovo.dashi.service.home.HomeService
import com.talvavan.base.ext.ioToMain
import com.talvavan.base.ext.bindLifecycle
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity
import com.talvavan.lingjidashi.base.lib.constant.EventTracker
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.router.Router
import com.talvavan.lingjidashi.base.lib.view.StatusView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

import me.drakeet.multitype.Items

/**
 * <p>
 * 为你推荐 Dialog
 */
class RecommendGoodsBottomDialog(context: BaseLingJiActivity, liveId: String) :
    BottomPopupView(context) {

    private var mLiveId: String? = liveId
    private var mContext: BaseLingJiActivity? = context

    @SuppressLint("CheckResult")
    private fun loadData() {
        mContext?.let { act ->
            act.getLifecycleOwner()?.let {
                // The request starts only when the activity supplies a lifecycle owner; otherwise
                // nothing loads and the loading state stays.
                LiveRoomApi.getGoodsList(act, "TAG", mLiveId).ioToMain().bindLifecycle(it)
                    .subscribe(::handleGoodsResult, this::onLoadError)
            }
        }
    }

    private fun handleGoodsResult(model: HttpModel<*>) {
        if (model.success()) {
            findViewById<StatusView>(R.id.base_state_container).showContent()
            findViewById<RecyclerView>(R.id.base_refresh_list).layoutManager =
                LinearLayoutManager(mContext)
            val mItemList = Items()
            // This assumes data is an HttpListModel of IMGoodsModel; any other type throws a
            // ClassCastException here.
            mItemList.addAll((model.data as HttpListModel<IMGoodsModel>).list)
            val adapter = RAdapter(mItemList)
            val homeService =
                Router.getService("/homes/main") as? HomeService
            adapter.register(
                IMGoodsModel::class.java,
                RoomGoodsDialogViewBinder {
                    EventTracker.onEvent(
                        "liveroom_goodswindow_goods_click",
                        "直播间_商品橱窗_商品点击"
                    )
                    homeService?.routerUrl(it.infoUrl)
                })
            findViewById<RecyclerView>(R.id.base_refresh_list).adapter = adapter
        } else {
            findViewById<StatusView>(R.id.base_state_container).showError()
        }
    }

    /**
     * The throwable is dropped; the user sees only the error state.
     */
    private fun onLoadError(e: Throwable) {
        findViewById<StatusView>(R.id.base_state_container).showError()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.live_recommend_goods_bottom_dialog
    }

    override fun getMaxHeight(): Int {
        // For example, a 2000 px tall screen gives a cap of 1400 px.
        return (XPopupUtils.getScreenHeight(mContext) * 0.7f).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        // Loading is shown before the request so the view has a state until handleGoodsResult or
        // onLoadError replaces it.
        findViewById<StatusView>(R.id.base_state_container).showLoading()
        loadData()
    }
}
