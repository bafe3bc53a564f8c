/*
 * Binds an IM follow card in a list: it shows the card's title and message, and a follow button
 * whose selected state and label come from the model's isFollow flag. Tapping the button before
 * following asks LiveController's API view model to follow the current room's uid. On success it
 * runs the constructor callback, marks the model as followed and refreshes the row through the
 * adapter.
 */
package com.melterio.livesdk.item

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.noober.background.view.BLTextView
import com.melterio.livesdk.R
import com.melterio.livesdk.controller.LiveController
import com.melterio.livesdk.model.im.IMFollowCardModel
import com.melterio.livesdk.view.rv.RViewHolder

/**
 * 关注的 Item
 */
class FollowItem(context: FragmentActivity, private val followCallback: () -> Unit) :
    BaseItem<IMFollowCardModel>(context) {
    override fun getLayoutId(): Int {
        return R.layout.live_sdk_follow_item
    }

    override fun onBindViewHolder(holder: RViewHolder, item: IMFollowCardModel) {
        super.onBindViewHolder(holder, item)
        val tvFollow = holder.getView(R.id.tvFollow) as BLTextView
        (holder.getView(R.id.tvFollowTitle) as TextView).text = item.title
        (holder.getView(R.id.tvFollowDesc) as TextView).text = item.msg
        // This is reapplied on every bind, so the adapter refresh after a successful follow brings
        // the button up to date.
        tvFollow.isSelected = item.isFollow
        tvFollow.text = holder.getString(
            if (item.isFollow) R.string.live_room_follow else R.string.live_room_following
        )

        tvFollow.setOnClickListener {
            // Once the model is followed, taps do nothing, so no second request is sent.
            if (item.isFollow) return@setOnClickListener
            // LiveController.mIMRoomInfoModel must be set when the button is tapped, because its
            // uid is read with a non-null assertion.
            LiveController.apiViewModel.followUser(
                activity,
                LiveController.mIMRoomInfoModel!!.uid
            ) {
                if (it.isSuccess) {
                    followCallback()
                    // The flag is stored on the model so that the rebind below keeps the followed
                    // state.
                    item.isFollow = true
                    tvFollow.text = holder.getString(
                        if (item.isFollow) R.string.live_room_follow else R.string.live_room_following
                    )
                    adapter.notifyItemChanged(holder.layoutPosition)
                }
            }
        }
    }
}
