/*
 * Renders a tools module in the recommendation feed: the outer binder shows one row per
 * ToolsInfoModel and hides it when its tool list is empty, and its holder fills a nested grid with
 * ToolsModel entries bound by ToolsChildViewBinder. Each tool shows a name, an icon and an
 * optional badge taken from toast. A tap dispatches the tool's action through HomeService, clears
 * a shown badge and records a tracking event. The block lambda is passed down unchanged to the
 * child binder.
 */
package com.lanvovo.dashi.home.recomm.item

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanvovo.dashi.home.HomeTracker
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.service.discovery.model.ToolsInfoModel
import com.lanvovo.dashi.service.discovery.model.ToolsModel
import com.lanvovo.dashi.service.home.HomeService
import com.talvavan.base.ext.isNull
import com.talvavan.base.ext.loadImage
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.router.Router
import com.talvavan.lingjidashi.base.lib.utils.ListUtils
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.Items

/**
 * 工具模块 item 布局
 */
class ToolsViewBinder(val block: () -> Unit) : ItemViewBinder<ToolsInfoModel, ToolsViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.home_main_recommend_tools_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ToolsInfoModel) {
        // Returning early also keeps bind from building a grid with zero columns, which
        // GridLayoutManager rejects.
        if (ListUtils.isEmpty(item.list)) {//工具为空时，隐藏模块
            holder.itemView.visibility = View.GONE
            return
        } else {
            // Holders are recycled, so a row hidden for an earlier empty item must be made visible
            // again.
            holder.itemView.visibility = View.VISIBLE
        }
        holder.bind(item, block)
    }

    class ViewHolder(itemView: View) : RViewHolder(itemView) {
        val recyclerView: RecyclerView = getView(R.id.rv)
        /**
         * Null means the nested list has not been set up yet; bind sets it up once.
         */
        var layoutManager: LinearLayoutManager? = null
        val items = Items()
        val adapter = RAdapter(items)

        fun bind(toolsInfoModel: ToolsInfoModel, block: () -> Unit) {
            // 首次绑定时初始化列表
            if (isNull(layoutManager)) {
                // The column count comes from the first bound model only, e.g. 4 tools give 4
                // columns. A later bind with 5 tools keeps 4 columns and wraps to a second row,
                // and only the first block is registered.
                layoutManager = GridLayoutManager(getContext(), toolsInfoModel.list.size)
                adapter.register(ToolsModel::class.java, ToolsChildViewBinder(block))
                recyclerView.layoutManager = layoutManager
                recyclerView.adapter = adapter
            }
            // Contents are replaced wholesale and then fully refreshed, so no diffing is done.
            items.clear()
            items.addAll(toolsInfoModel.list)
            adapter.notifyDataSetChanged()
        }
    }

    class ToolsChildViewBinder(val block: () -> Unit) : ItemViewBinder<ToolsModel, ToolsChildViewBinder.ViewHolder>() {

        /**
         * The service is looked up on the first tap; if the cast fails it is null and the action
         * dispatch is skipped.
         */
        val mHomeService by lazy {
            Router.getService("/homes/main") as? HomeService
        }

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
            return ViewHolder(inflater.inflate(R.layout.home_main_recommend_tools_child_item, parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, item: ToolsModel) {
            holder.titleView.text = item.name
            val icon = item.icon
            // gif 图标按动图显示
            if (!TextUtils.isEmpty(icon) && icon.endsWith(".gif")) {
                Glide.with(holder.itemView.context).asGif().load(icon).into(holder.iconView)
            } else {
                loadImage(item.icon, holder.iconView)
            }
            holder.inviteGroup.visibility = if (TextUtils.isEmpty(item.toast)) View.GONE else View.VISIBLE
            holder.inviteText.text = item.toast
            holder.itemView.onClick {
                mHomeService?.msgHandle(item.action, item.actionContent.toString())
                // The badge is consumed on the first tap: clearing toast in the model keeps it
                // hidden after rebinding, and block runs only when a badge was showing.
                if (!TextUtils.isEmpty(item.toast)) {
                    holder.inviteGroup.visibility = View.GONE
                    item.toast = ""
                    adapter.notifyDataSetChanged()
                    block()
                }
                // Tracking runs on every tap, with or without a badge.
                HomeTracker.track(item.digPointEvent, item.digPointLabel)
            }
        }

        class ViewHolder(itemView: View) : RViewHolder(itemView) {
            val iconView: ImageView = getView(R.id.img)
            val titleView: TextView = getView(R.id.title)
            val inviteGroup: Group = getView(R.id.group_invite)
            val inviteText: TextView = getView(R.id.tv_invite)
        }
    }
}
