/*
 * Renders a placeholder row for an EmptyModel, replacing the layout's message with the model's
 * text when one is given.
 */
package com.melterio.livesdk.item

import android.text.TextUtils
import android.widget.TextView
import com.melterio.livesdk.R
import com.melterio.livesdk.model.EmptyModel
import com.melterio.livesdk.view.rv.LayoutItemBinder
import com.melterio.livesdk.view.rv.RViewHolder

/**
 * 空布局
 */
class EmptyItem : LayoutItemBinder<EmptyModel>() {
    override fun getLayoutId() = R.layout.live_sdk_empty_view

    override fun bind(holder: RViewHolder, item: EmptyModel) {
        // TextUtils.isEmpty is true for both null and empty text, so in either case the layout's
        // own message stays.
        if (!TextUtils.isEmpty(item.text)) {
            (holder.getView(R.id.tvEmptyText) as TextView)
                .text = item.text
        }
    }
}
