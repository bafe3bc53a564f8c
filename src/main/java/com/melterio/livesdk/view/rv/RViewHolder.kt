package com.melterio.livesdk.view.rv

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.IdRes

/**
 * 列表项的 ViewHolder：基础库的 RViewHolder，另可设置文字颜色。
 */
class RViewHolder(itemView: View) : com.talvavan.lingjidashi.base.lib.list.RViewHolder(itemView) {

    fun setTextColor(@IdRes id: Int, @ColorInt color: Int): RViewHolder {
        getView<TextView>(id).setTextColor(color)
        return this
    }
}
