package com.lanvovo.dashi.home.composition.item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.composition.model.CompoundRecordModel
import com.talvavan.base.ext.loadImage
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import me.drakeet.multitype.ItemViewBinder

/**
 * A compatibility record: the two names and the score. Tapping it opens the record's result,
 * the delete button hands it to deleteCallback.
 */
class CompoundRecordViewBinder(
    private val activity: FragmentActivity,
    private val deleteCallback: (CompoundRecordModel) -> Unit
) : ItemViewBinder<CompoundRecordModel, RViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder {
        return RViewHolder(inflater.inflate(R.layout.home_compound_record_item, parent, false))
    }

    override fun onBindViewHolder(holder: RViewHolder, item: CompoundRecordModel) {
        val avatar: ImageView = holder.getView(R.id.iv_avatar)
        val names: TextView = holder.getView(R.id.tv_name)
        val score: TextView = holder.getView(R.id.tv_score)
        val time: TextView = holder.getView(R.id.tv_time)
        item.rightAvatar.loadImage(avatar)
        names.text = activity.getString(R.string.home_compound_record_names, item.leftName ?: "", item.rightName ?: "")
        score.text = activity.getString(R.string.home_compound_score, item.score)
        time.text = item.createdAt ?: ""
        holder.getView<TextView>(R.id.tv_delete).onClick {
            deleteCallback.invoke(item)
        }
        holder.itemView.onClick {
            val bundle = Bundle()
            bundle.putString("alloyPlateId", item.id)
            ARouter.getInstance().build("/home/composition/detail").with(bundle).navigation(activity)
        }
    }
}
