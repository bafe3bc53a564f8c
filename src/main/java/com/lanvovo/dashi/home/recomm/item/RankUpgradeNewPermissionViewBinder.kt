/*
 * Renders one welfare entry of a level-up model as a list row with an icon and a title.
 * onCreateViewHolder inflates the row into the inner ViewHolder, which finds its two views once.
 * onBindViewHolder then fills those views for each item.
 */
package com.lanvovo.dashi.home.recomm.item

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.livestream.model.IMUserLevelUpModel
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import me.drakeet.multitype.ItemViewBinder
import mmc.image.ImageLoader

class RankUpgradeNewPermissionViewBinder constructor(val activity: Activity) : ItemViewBinder<IMUserLevelUpModel.WelfareBean, RViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder {
        // attachToRoot is false so that the list attaches the row itself.
        val view = inflater.inflate(R.layout.home_rank_upgrade_new_permission_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RViewHolder, item: IMUserLevelUpModel.WelfareBean) {
        // The cast holds because onCreateViewHolder always returns this ViewHolder. A holder of
        // any other type would throw ClassCastException.
        holder as ViewHolder
        ImageLoader.getInstance().display(activity, item.icon, holder.getIconView(), 0)
        holder.getNameView().text = item.title
    }

    inner class ViewHolder constructor(itemView: View) : RViewHolder(itemView) {
        private val icon: ImageView = itemView.findViewById(R.id.ivPermissionIcon)
        private val name: TextView = itemView.findViewById(R.id.tvPermissionName)

        fun getNameView(): TextView {
            return name
        }

        fun getIconView(): ImageView {
            return icon
        }

    }
}
