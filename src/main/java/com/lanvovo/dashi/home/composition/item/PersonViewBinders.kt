package com.lanvovo.dashi.home.composition.item

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.composition.model.AlloyArchivesModel
import com.lanvovo.dashi.home.composition.model.MatchingAlloyPlateModel
import com.talvavan.base.ext.loadImage
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import me.drakeet.multitype.ItemViewBinder

/**
 * A user the compatibility tool offers (a match or a friend); tapping hands it to clickCallback.
 */
class FriendViewBinder(private val clickCallback: (MatchingAlloyPlateModel) -> Unit) :
    ItemViewBinder<MatchingAlloyPlateModel, RViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder {
        return RViewHolder(inflater.inflate(R.layout.home_composition_person_item, parent, false))
    }

    override fun onBindViewHolder(holder: RViewHolder, item: MatchingAlloyPlateModel) {
        item.avatar.loadImage(holder.getView<ImageView>(R.id.iv_avatar))
        holder.getView<TextView>(R.id.tv_name).text = item.nickname ?: ""
        holder.getView<TextView>(R.id.tv_desc).text = item.desc ?: ""
        holder.itemView.onClick { clickCallback.invoke(item) }
    }
}

/**
 * An archive of another person: name, sex and birthday; tapping hands it to clickCallback.
 */
class AlloyArchiveViewBinder(private val clickCallback: (AlloyArchivesModel) -> Unit) :
    ItemViewBinder<AlloyArchivesModel, RViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder {
        return RViewHolder(inflater.inflate(R.layout.home_composition_person_item, parent, false))
    }

    override fun onBindViewHolder(holder: RViewHolder, item: AlloyArchivesModel) {
        holder.getView<ImageView>(R.id.iv_avatar).setImageResource(
            if (item.sex == 2) R.drawable.home_archive_female else R.drawable.home_archive_male
        )
        holder.getView<TextView>(R.id.tv_name).text = item.name ?: ""
        holder.getView<TextView>(R.id.tv_desc).text = item.birthday ?: ""
        holder.itemView.onClick { clickCallback.invoke(item) }
    }
}
