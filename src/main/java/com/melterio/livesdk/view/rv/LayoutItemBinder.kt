package com.melterio.livesdk.view.rv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.drakeet.multitype.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2

abstract class LayoutItemBinder<T : Any> : Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2<T, RViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RViewHolder {
        // Parent supplies layout params; attachToRoot false leaves attaching the view to the list.
        val itemView = LayoutInflater.from(context).inflate(getLayoutId(), parent, false)
        onViewCreated(itemView)
        return RViewHolder(itemView)
    }

    /**
     * Layout resource inflated for each new holder.
     */
    protected abstract fun getLayoutId(): Int

    // Hook for subclasses to set up the freshly inflated item view.
    protected open fun onViewCreated(itemView: View) {}

}
