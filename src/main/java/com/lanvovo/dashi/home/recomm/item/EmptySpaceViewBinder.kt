/*
 * Renders a TopSpaceModel as a blank spacer row in a multitype list: each bind sets the spacer's
 * height from the model, and attaching stretches the row across every column of a staggered grid.
 */
package com.lanvovo.dashi.home.recomm.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.recomm.model.TopSpaceModel
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils
import me.drakeet.multitype.ItemViewBinder

class EmptySpaceViewBinder : ItemViewBinder<TopSpaceModel, EmptySpaceViewBinder.ViewHolder>() {
    inner class ViewHolder constructor(itemView: View) : RViewHolder(itemView) {
        val spaceView: TextView = getView(R.id.space) as TextView
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val layoutParams: ViewGroup.LayoutParams = holder.itemView.layoutParams
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            // Without full span the spacer would fill only a single column of the staggered grid.
            layoutParams.isFullSpan = true
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view: View = inflater.inflate(R.layout.home_recomm_top_space_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TopSpaceModel) {
        // Requires the space view's parent to be a ConstraintLayout, otherwise the cast throws.
        val params: ConstraintLayout.LayoutParams = holder.spaceView.layoutParams as ConstraintLayout.LayoutParams
        // The model height goes through dp2px, so it is read as dp, not pixels.
        params.height = DensityUtils.dp2px(holder.getContext(), item.getHeight())
        // Reassigning the params makes the view lay out again with the new height.
        holder.spaceView.layoutParams = params
    }
}
