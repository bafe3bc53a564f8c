/*
 * Shows the anchor's seat queue as a vertical list of exactly three rows, driven by the seat list
 * in a LiveViewModel. After the layout is inflated, setViewModel starts observing that list. Each
 * update rebuilds the adapter from the newest model, cutting the list down or padding it to three
 * rows. Tapping a seat or the more icon opens the waiting-seat dialog for that model, and tapping
 * an avatar opens audience info for its uid. Child views are looked up once by id and then cached.
 */
package com.melterio.livesdk.view.anchor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.lxj.xpopup.XPopup
import com.melterio.livesdk.LiveViewModel
import com.melterio.livesdk.R
import com.melterio.livesdk.dialog.AudienceInfoDialog
import com.melterio.livesdk.dialog.WaitSeatListDialog
import com.melterio.livesdk.ext.setOnSingleClickListener
import com.melterio.livesdk.item.SeatItemBinder
import com.melterio.livesdk.model.im.IMOutSitModel
import com.melterio.livesdk.model.im.IMSeatListModel
import kotlin.jvm.JvmOverloads

class RoomAnchorWheatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    // 视图缓存
    private val viewCache = mutableMapOf<Int, View>()

    init {
        // 构建主布局
        LayoutInflater.from(context).inflate(R.layout.live_sdk_room_anchor_wheat_view, this, true)
    }

    fun setViewModel(activity: FragmentActivity, liveViewModel: LiveViewModel) {
        // Each emission calls setupSeatList, so the list tracks the model for as long as the
        // activity's lifecycle is active.
        liveViewModel.imSeatListModel.observe(activity) {
            setupSeatList(activity, it)
        }
    }

    private fun setupSeatList(activity: FragmentActivity, model: IMSeatListModel) {
        val seatModelList = model.list
        var displaySeatModelList = mutableListOf<IMOutSitModel>()
        // With five seats only the first three are shown; with one seat, that seat is followed by
        // two blank IMOutSitModel rows.
        if (seatModelList.size >= 3) {
            displaySeatModelList = seatModelList.slice(0..2).toMutableList()
        } else {
            displaySeatModelList.addAll(seatModelList)
            // With no seats this loop runs for 1..3 and adds three blank rows.
            for (i in 1..3 - seatModelList.size) {
                displaySeatModelList.add(
                    IMOutSitModel()
                )
            }
        }
        // A fresh adapter is built on each update, so the click handlers use the current model.
        val seatAdapter = MultiTypeAdapter().apply {
            register(
                IMOutSitModel::class.java,
                SeatItemBinder(onSeatClick = {
                    XPopup.Builder(activity)
                        .asCustom(WaitSeatListDialog(activity, model))
                        .show()
                },
                    onAvatarClick = {
                        AudienceInfoDialog.show(
                            activity,
                            it.uid
                        )
                    })
            )
            items = displaySeatModelList
        }
        (getCachedView(R.id.seat_queue_list) as RecyclerView).layoutManager =
            LinearLayoutManager(activity)
        (getCachedView(R.id.seat_queue_list) as RecyclerView).adapter = seatAdapter
        (getCachedView(R.id.seat_up_list_more) as ImageView).setOnSingleClickListener {
            // 打开排麦列表弹窗
            XPopup.Builder(activity)
                .asCustom(WaitSeatListDialog(activity, model))
                .show()
        }
    }

    /**
     * Looks in the cache first and falls back to findViewById; returns null if the id is not in
     * this layout.
     */
    fun getCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    fun clearViewCache() {
        viewCache.clear()
    }
}
