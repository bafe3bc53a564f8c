package com.melterio.livesdk.item

import com.melterio.livesdk.R
import com.melterio.livesdk.model.im.IMSystemBroadcastModel
import com.melterio.livesdk.view.rv.LayoutItemBinder
import com.melterio.livesdk.view.rv.RViewHolder

/**
 * 公屏上的系统消息（系统广播、付费连麦提示）：只有一行文字。
 */
class SystemBroadcastItem : LayoutItemBinder<IMSystemBroadcastModel>() {

    override fun getLayoutId(): Int = R.layout.live_sdk_im_item_system_broadcase

    override fun onBindViewHolder(holder: RViewHolder, item: IMSystemBroadcastModel) {
        holder.setText(R.id.user_content, item.msg)
    }
}
