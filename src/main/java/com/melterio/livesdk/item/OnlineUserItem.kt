/*
 * Binds one online-user row: it loads the avatar, level and new-user badge images through the host
 * SDK interface, picks a sex icon, and sets the name. It shows an invite button only for users who
 * can be invited. Tapping invite hands that row's uid to the block given to the constructor, so
 * the caller decides what inviting does.
 */
package com.melterio.livesdk.item

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.noober.background.view.BLTextView
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.R
import com.melterio.livesdk.ext.setOnSingleClickListener
import com.melterio.livesdk.model.OnlineUserModel
import com.melterio.livesdk.view.rv.LayoutItemBinder
import com.melterio.livesdk.view.rv.RViewHolder

class OnlineUserItem(val block: (uid: String) -> Unit) : LayoutItemBinder<OnlineUserModel>() {

    override fun getLayoutId() = R.layout.live_sdk_online_user_item

    override fun onBindViewHolder(holder: RViewHolder, item: OnlineUserModel) {
        val ivNewUserFlag = holder.getView<ImageView>(R.id.ivNewUserFlag)
        val tvInvite = holder.getView<BLTextView>(R.id.tvInvite)

        LiveSdk.sdkInterface.loadCircleImageUrl(
            holder.getView<ImageView>(R.id.ivAvatar),
            item.avatar
        )
        LiveSdk.sdkInterface.loadImageUrl(
            holder.getView<ImageView>(R.id.ivLevel),
            item.level
        )
        // TextUtils.isEmpty is true for both null and a zero-length string, so either hides the
        // badge, yet the load below still runs for it.
        ivNewUserFlag.visibility = if (!TextUtils.isEmpty(item.newUserImg)) View.VISIBLE else View.GONE
        LiveSdk.sdkInterface.loadImageUrl(
            ivNewUserFlag,
            item.newUserImg
        )
        // Only sex value 1 gets the male icon, and every other value, such as 0 or 2, falls to the
        // female icon.
        holder.getView<ImageView>(R.id.ivSex).setImageResource(
            if (item.sex == 1) R.drawable.live_room_user_sex_male
            else R.drawable.live_room_user_sex_female
        )
        holder.setText(R.id.tvName, item.nickname)
        tvInvite.visibility = if (item.isCanInvite) View.VISIBLE else View.GONE
        // The listener is attached even when tvInvite is GONE, and it reads the uid of the item
        // bound in this call.
        tvInvite.setOnSingleClickListener {
            block.invoke(item.uid)
        }
    }
}
