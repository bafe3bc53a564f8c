/*
 * Shows a section of user feedback as a nested vertical list, and hides the whole row when the
 * model's list is empty. Each bind wraps item.list in a fresh Items and registers
 * ServerUserFeedViewBinder for ServerUserFeedModel entries. It then attaches a new adapter and
 * layout manager to rv_content.
 */
package com.lanvovo.dashi.answer.main.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.dashi.answer.R
import com.lanvovo.dashi.answer.main.model.ServerUserFeedModel
import com.lanvovo.dashi.answer.main.model.ServerUserVoiceModel
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.utils.ListUtils
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class ServerUserVoiceViewBinder(val activity: FragmentActivity) :
    ItemViewBinder<ServerUserVoiceModel, RViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RViewHolder {
        return RViewHolder(
            inflater.inflate(
                R.layout.answer_server_user_voice_layout,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: RViewHolder,
        item: ServerUserVoiceModel
    ) {
        // The early return skips all adapter setup, so an empty model leaves whatever adapter
        // rv_content already had.
        if (ListUtils.isEmpty(item.list)) {
            holder.itemView.visibility = View.GONE
            return
        }
        // Visibility is set in both directions because a recycled holder may still be hidden from
        // an earlier empty bind.
        holder.itemView.visibility = View.VISIBLE
        val recyclerView: RecyclerView = holder.getView(R.id.rv_content)
        val items = Items(item.list)
        val adapter: MultiTypeAdapter = RAdapter(items)
        adapter.register(
            ServerUserFeedModel::class.java,
            ServerUserFeedViewBinder(activity)
        )
        // The activity supplies the layout manager's context, and both the layout manager and the
        // adapter are replaced on every bind.
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
    }


}
