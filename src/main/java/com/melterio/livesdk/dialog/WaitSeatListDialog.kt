package com.melterio.livesdk.dialog

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.lxj.xpopup.core.BottomPopupView
import com.melterio.livesdk.R
import com.melterio.livesdk.item.SeatListItem
import com.melterio.livesdk.model.im.IMOutSitModel
import com.melterio.livesdk.model.im.IMSeatListModel

/**
 * 排麦列表：排队中的用户，已在麦上的标为连麦中。isAnchor 为主播打开（观众打开时只看不操作）。
 */
class WaitSeatListDialog @JvmOverloads constructor(
    private val activity: FragmentActivity,
    private val model: IMSeatListModel,
    private val isAnchor: Boolean = true
) : BottomPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.live_sdk_wait_seat_list_dialog

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvSeatListTitle).text =
            activity.getString(R.string.live_sdk_sitting_num, model.list.size)
        findViewById<RecyclerView>(R.id.rvSeatList).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = MultiTypeAdapter().apply {
                register(IMOutSitModel::class.java, SeatListItem(model.sitUserList))
                items = model.list
            }
        }
    }
}
