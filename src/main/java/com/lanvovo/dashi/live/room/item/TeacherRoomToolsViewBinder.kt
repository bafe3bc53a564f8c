/*
 * Binds the teacher's room-tools card, which holds two four-column grids, one for
 * item.liveToolList and one for item.basicToolList. Each bind builds a fresh RAdapter for each
 * grid and registers a TeacherToolsViewBinder for BasicFunctionModel. That child binder receives
 * the role and listener this binder holds at that moment. So setRoleAndToolbox must be called
 * before the card binds, and later changes, including releaseToolbox, reach the grids only when
 * the card is bound again.
 */
package com.lanvovo.dashi.live.room.item

import me.drakeet.multitype.ItemViewBinder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.lanvovo.dashi.live.databinding.LiveBasicFunctionLayoutBinding
import com.lanvovo.dashi.live.enums.UserRoleEnum
import com.lanvovo.dashi.live.room.model.BasicFunctionModel
import com.lanvovo.dashi.live.room.model.TeacherRoomToolsModel
import com.lanvovo.dashi.live.room.widget.toolbox.ToolboxActionListener
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 房间功能
 */
class TeacherRoomToolsViewBinder :
    ItemViewBinder<TeacherRoomToolsModel, TeacherRoomToolsViewBinder.ViewHolder>() {


    /**
     * Both fields stay null until setRoleAndToolbox runs. They are passed as they stand to every
     * TeacherToolsViewBinder created in onBindViewHolder.
     */
    private var userRole: UserRoleEnum? = null
    private var toolbox: ToolboxActionListener? = null

    /**
     * 释放 toolbox
     */
    fun releaseToolbox() {
        // Only this binder's reference is cleared. Child binders that were already created keep
        // the listener they were given.
        toolbox = null
    }

    class ViewHolder(val binding: LiveBasicFunctionLayoutBinding) :
        RViewHolder(binding.root)

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        return ViewHolder(
            LiveBasicFunctionLayoutBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: TeacherRoomToolsModel
    ) {
        // The two run blocks differ only in their source list and target RecyclerView. Each
        // replaces the layout manager and the adapter, so rebinding the card discards the previous
        // grid adapters.
        run {
            val items =
                Items(item.liveToolList)
            val adapter: MultiTypeAdapter = RAdapter(items)
            adapter.register(
                BasicFunctionModel::class.java,
                TeacherToolsViewBinder(userRole, toolbox)
            )
            holder.binding.liveToolsList.layoutManager = GridLayoutManager(
                holder.context, 4
            )
            holder.binding.liveToolsList.adapter = adapter
        }
        run {
            val items =
                Items(item.basicToolList)
            val adapter: MultiTypeAdapter = RAdapter(items)
            adapter.register(
                BasicFunctionModel::class.java,
                TeacherToolsViewBinder(userRole, toolbox)
            )
            holder.binding.basicToolsList.layoutManager = GridLayoutManager(
                holder.context, 4
            )
            holder.binding.basicToolsList.adapter = adapter
        }
    }

    /**
     * 设置权限与功能响应
     *
     * @param userRole 用户权限
     * @param toolbox  功能响应
     */
    fun setRoleAndToolbox(
        userRole: UserRoleEnum?,
        toolbox: ToolboxActionListener?
    ) {
        this.userRole = userRole
        this.toolbox = toolbox
    }
}
