/*
 * Binds title rows for a multitype recycler list: it inflates the row layout, fills the title and
 * subtitle from a TitleModel, and shows or hides a "more" button. Tapping "more" passes the row's
 * item type to the callback given to the constructor. When attached to a staggered grid, the row
 * is set to span the full width.
 */
package com.lanvovo.dashi.home.recomm.item

import me.drakeet.multitype.ItemViewBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.recomm.ItemTypeEnum
import com.lanvovo.dashi.home.recomm.model.TitleModel
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.list.RViewHolder

class TitleViewBinder(val block:(ItemTypeEnum)->Unit):
    ItemViewBinder<TitleModel, TitleViewBinder.ViewHolder>() {

    /**
     * Looks up the three text views once per holder, so binding only sets their text and
     * visibility.
     */
    inner class ViewHolder(itemView: View): RViewHolder(itemView) {
        val title: TextView = getView(R.id.title) as TextView
        val more: TextView = getView(R.id.more) as TextView
        val subTitle: TextView = getView(R.id.tv_sub_title) as TextView
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val layoutParams = holder.itemView.layoutParams
        // Other layout managers' params are left unchanged, so full-width spanning applies only in
        // staggered grids.
        if(layoutParams is StaggeredGridLayoutManager.LayoutParams){
            // 瀑布流中标题占满整行
            layoutParams.isFullSpan = true
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemView = inflater.inflate(R.layout.home_recomm_title_item, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TitleModel) {
        holder.title.text = item.title
        // The listener is set again on every bind, so a recycled holder reports the type of the
        // item it currently shows.
        holder.more.onClick {
            block(item.itemType)
        }
        // The empty-string branch clears text left by a previous item when the holder is reused.
        if (!item.subTitle.isNullOrEmpty()){
            holder.subTitle.text = item.subTitle
        }else{
            holder.subTitle.text = ""
        }
        // INVISIBLE rather than GONE keeps the button's space, so the row layout stays the same
        // whether or not "more" shows.
        if (!item.isMoreVisible){
            holder.more.visibility = View.INVISIBLE
        }else{
            holder.more.visibility = View.VISIBLE
        }
    }
}
