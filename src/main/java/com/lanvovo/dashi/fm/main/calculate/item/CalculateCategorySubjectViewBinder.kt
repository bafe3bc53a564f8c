/*
 * Binds each CalculateSubjectModel into an inflated item layout showing cover, name and a
 * formatted count with a colored prefix. Tapping an item records a Statistics event under the
 * constructor's name. It then forwards the item's action and content to a HomeService. That
 * service is resolved through the Router on first use and reused afterwards.
 */
package com.lanvovo.dashi.fm.main.calculate.item

import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanvovo.dashi.fm.R
import com.lanvovo.dashi.fm.Statistics
import com.lanvovo.dashi.fm.databinding.FmCalculateCategorySubjectItemBinding
import com.lanvovo.dashi.fm.main.calculate.model.CalculateSubjectModel
import com.lanvovo.dashi.service.home.HomeService
import com.talvavan.base.ext.onClick
import com.talvavan.base.ext.loadImage
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.router.Router
import com.talvavan.lingjidashi.base.lib.utils.SpannableText
import com.talvavan.lingjidashi.base.lib.utils.StringUtils
import me.drakeet.multitype.ItemViewBinder

class CalculateCategorySubjectViewBinder(val name: String) :
    ItemViewBinder<CalculateSubjectModel, CalculateCategorySubjectViewBinder.ViewHolder>() {

    class ViewHolder(val binding: FmCalculateCategorySubjectItemBinding) :
        RViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(FmCalculateCategorySubjectItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CalculateSubjectModel) {
        loadImage(item.cover, holder.binding.ivCover, -1)
        holder.binding.tvName.text = item.name
        // The span runs from index 0 to the digit count of sort plus one; for sort 12 that colors
        // the first three characters of the formatted string.
        holder.binding.tvCount.text = SpannableText(holder.getString(R.string.fm_calculate_subject_test_count, item.sort)).setSpan(
            ForegroundColorSpan(holder.getColor(R.color.base_color_ff720b)), 0,
            item.sort.toString().length + 1
        )
        // The listener is set on every bind, so it captures the item currently shown by this
        // holder.
        holder.itemView.onClick {
            Statistics.recordEvent(name)
            // actionContent goes through StringUtils.nullToEmpty before msgHandle receives it.
            homeService.msgHandle(item.action, StringUtils.nullToEmpty(item.actionContent))
        }
    }

    /**
     * Resolved once per binder instance on the first click; the cast throws ClassCastException if
     * the route yields another type.
     */
    private val homeService by lazy {
        Router.navigate("/homes/main") as HomeService
    }
}
