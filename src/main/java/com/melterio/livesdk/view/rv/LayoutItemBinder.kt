package com.melterio.livesdk.view.rv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.drakeet.multitype.ItemViewDelegate

abstract class LayoutItemBinder<T : Any> : ItemViewDelegate<T, RViewHolder>() {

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

    override fun onBindViewHolder(holder: RViewHolder, item: T) = bind(holder, item)

    // Binding hooks: a subclass overrides onBindViewHolder, bind or onBind.
    open fun bind(holder: RViewHolder, item: T) = onBind(holder, item)

    open fun onBind(holder: RViewHolder, item: T) {}

    // Hook for subclasses to set up the freshly inflated item view.
    protected open fun onViewCreated(itemView: View) {}

}
