package com.melterio.livesdk.dialog

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.lxj.xpopup.core.BottomPopupView
import com.melterio.livesdk.R
import com.melterio.livesdk.item.GoodsItem
import com.melterio.livesdk.model.im.IMGoodsModel

/**
 * 直播间购物车：本场推荐的商品列表，点商品打开详情。
 */
class GoodsBottomDialog(
    private val activity: FragmentActivity,
    private val list: List<IMGoodsModel>
) : BottomPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.live_sdk_bottom_goods_dialog

    override fun onCreate() {
        super.onCreate()
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = MultiTypeAdapter().apply {
                register(IMGoodsModel::class.java, GoodsItem(activity))
                items = list
            }
        }
    }
}
