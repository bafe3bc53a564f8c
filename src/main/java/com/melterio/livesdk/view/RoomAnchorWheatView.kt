/*
 * Shows up to three seat entries in a vertical list and opens popups from it. Inflating the layout
 * in init attaches its children to this view, so seat_queue_list and seat_up_list_more exist
 * before setSeatList runs. Each call of setSeatList builds a fresh adapter and click listener from
 * the given model, replacing the previous ones.
 */
package com.melterio.livesdk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.lxj.xpopup.XPopup
import com.melterio.livesdk.R
import com.melterio.livesdk.activity.LiveMainActivity
import com.melterio.livesdk.dialog.AudienceInfoDialog
import com.melterio.livesdk.dialog.WaitSeatListDialog
import com.melterio.livesdk.ext.setOnSingleClickListener
import com.melterio.livesdk.item.SeatItemBinder
import com.melterio.livesdk.model.im.IMOutSitModel
import com.melterio.livesdk.model.im.IMSeatListModel
import kotlinx.android.synthetic.main.live_sdk_room_anchor_wheat_view.view.*

class RoomAnchorWheatView @JvmOverloads constructor(context: Context,attrs: AttributeSet?=null):
    LinearLayout(context, attrs){

    init {
        LayoutInflater.from(context).inflate(R.layout.live_sdk_room_anchor_wheat_view, this, true)
    }

    fun setSeatList(activity: LiveMainActivity, data : IMSeatListModel) {
        // Always show exactly three slots, padding with empty seats when fewer are taken.
        val list = mutableListOf<Any>()
        // With five entries, only indexes 0, 1 and 2 are kept.
        if (data.list.size >= 3) {
            repeat(3) {
                list.add(data.list[it])
            }
        }else{
            list.addAll(data.list)
            // With one entry this adds two IMOutSitModel placeholders; an empty list gives three.
            repeat(3-data.list.size){
                list.add(IMOutSitModel())
            }
        }

        val adapter = MultiTypeAdapter()
        // Only IMOutSitModel is registered, and the second callback reads uid from the item it
        // receives.
        adapter.register(IMOutSitModel::class.java, SeatItemBinder({
            XPopup.Builder(activity)
                .asCustom(WaitSeatListDialog(activity, data))
                .show()
        },{
            AudienceInfoDialog.show(activity,it.uid)
        }))
        adapter.items = list
        // The default LinearLayoutManager orientation is vertical, so the three rows stack.
        seat_queue_list.layoutManager = LinearLayoutManager(activity)
        seat_queue_list.adapter = adapter

        // Captures this call's data, so the dialog shows whatever model was passed most recently.
        seat_up_list_more.setOnSingleClickListener {
            XPopup.Builder(activity)
                .asCustom(WaitSeatListDialog(activity, data))
                .show()
        }
    }
}
