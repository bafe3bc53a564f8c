/*
 * Renders an exclusive-solution card showing the ask text and either a horizontal teacher list or
 * a placeholder when no teachers are present. Every bind creates a new Items list and RAdapter,
 * registers a teacher binder sized to the teacher count, fills the list and attaches it to the
 * row's nested RecyclerView.
 */
package com.lanvovo.dashi.home.recomm.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import me.drakeet.multitype.ItemViewBinder
import com.lanvovo.dashi.home.databinding.HomeProprietarySolutionItemBinding
import com.lanvovo.dashi.home.recomm.model.ExclusiveSolutionModel
import com.lanvovo.dashi.home.recomm.model.ProprietarySolutionModel
import com.talvavan.base.ext.isNull
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.utils.ListUtils
import me.drakeet.multitype.Items

/**
 * Gives each bound row its own teacher list and adapter; each bind fills a fresh list.
 */
class ProprietarySolutionViewBinder :
    ItemViewBinder<ExclusiveSolutionModel, ProprietarySolutionViewBinder.ViewHolder>() {
    /**
     * Keeps the view binding so bind code reaches child views without lookups.
     */
    class ViewHolder(val binding: HomeProprietarySolutionItemBinding) :
        RViewHolder(binding.root)

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val binding = HomeProprietarySolutionItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, data: ExclusiveSolutionModel) {
        // A null inner model hides the whole row; the else branch makes it visible again, which a
        // recycled holder needs.
        if (data.proprietarySolutionModel.isNull()) {
            holder.itemView.visibility = View.GONE
        } else {
            data.proprietarySolutionModel?.let {
                holder.itemView.visibility = View.VISIBLE
                val allotTeacherItem = Items()
                // 指派老师
                val allotTeacherAdapter = RAdapter(allotTeacherItem)
                // isShow is true when ListUtils.isEmpty reports no teachers; with zero teachers
                // the placeholder shows and rvList hides.
                val isShow = ListUtils.isEmpty(it.teacherList)
                holder.binding.tvDescription.text = it.askContent
                holder.binding.rvList.layoutManager = LinearLayoutManager(holder.context, RecyclerView.HORIZONTAL, false)
                // The teacher binder receives the total count, so three teachers give it 3.
                allotTeacherAdapter.register(ProprietarySolutionModel.TeacherListBean::class.java,
                        ProprietarySolutionAllotTeacherViewBinder(it.teacherList.size))
                holder.binding.rlSearchedTeacher.visibility = if (isShow) View.VISIBLE else View.GONE
                holder.binding.rvList.visibility = if (isShow) View.GONE else View.VISIBLE
                // Items are filled before the adapter is attached, so the list sees the complete
                // data.
                allotTeacherItem.addAll(it.teacherList)
                holder.binding.rvList.adapter = allotTeacherAdapter
            }
        }

    }
}
