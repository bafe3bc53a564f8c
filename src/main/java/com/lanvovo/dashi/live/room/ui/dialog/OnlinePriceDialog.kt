/*
 * Shows a shadowless popup attached 10dp below a given view, listing price strings in a
 * three-column grid. Launcher builds it with XPopup, and onCreate wraps the prices in a multitype
 * adapter whose binder also receives the last selected price. Tapping a price passes that string
 * to block and then closes the popup. It returns no value itself; the caller gets the choice only
 * through block.
 */
package com.lanvovo.dashi.live.room.ui.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.live.room.ui.dialog.item.OnlinePriceViewBinder
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 类描述：在线价格选择Dialog
 */
class OnlinePriceDialog(
    private val activity: FragmentActivity,
    private val lastSelectedPrice: String,
    private val priceList: List<String>,
    private val block: (String) -> Unit
) : AttachPopupView(activity) {

    companion object Launcher {
        @JvmStatic
        fun show(
            activity: FragmentActivity,
            attachView: View,
            lastSelectedPrice: String,
            priceList: List<String>,
            block: (String) -> Unit
        ) {
            XPopup.Builder(activity)
                .atView(attachView)
                .hasShadowBg(false)
                .offsetY(DensityUtils.dp2px(activity, 10f))
                .asCustom(OnlinePriceDialog(activity, lastSelectedPrice, priceList, block))
                .show()
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Every entry is a String, so the single String registration below renders all items with
        // OnlinePriceViewBinder.
        val items = Items(priceList)
        val adapter: MultiTypeAdapter = RAdapter(items)

        adapter.register(
            String::class.java,
            OnlinePriceViewBinder(
                lastSelectedPrice
            ) {
                // The callback runs before dismiss, so the caller receives the chosen price while
                // the popup is still showing.
                block(it)
                dismiss()
            })

        findViewById<RecyclerView>(R.id.rv_price).run {
            // Three columns per row, so seven prices lay out as rows of 3, 3 and 1.
            layoutManager = GridLayoutManager(activity, 3)
            this.adapter = adapter
        }


    }

    override fun getImplLayoutId(): Int = R.layout.live_dialog_online_price
}
