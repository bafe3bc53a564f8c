/*
 * Renders a chat card as two linked lists: a horizontal row of tags and a vertical list of the
 * entries belonging to the selected tag. Binding picks the selected tag, shows its entries, and
 * registers a tag binder that moves the selection and swaps the entry list in place. Tapping an
 * entry passes a fixed type string and the entry's id to the `block` callback.
 */
package com.lanvovo.dashi.answer.chat.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvavan.lingjidashi.base.lib.list.BaseItemBinder
import com.lanvovo.dashi.answer.R
import com.lanvovo.dashi.websocket.model.response.GuessYouWantCardModel
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.view.DividerItemDecoration
import me.drakeet.multitype.Items

class GuessYouWantTagProvider(
    private val mActivity: FragmentActivity,
    val block:((type:String,content:String)->Unit)
) :
    BaseItemBinder<GuessYouWantCardModel, RViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder {
        return RViewHolder(inflater.inflate(R.layout.answer_guess_you_want_item, parent, false))
    }


    override fun onBindViewHolder(
        holder: RViewHolder,
        itemModel: GuessYouWantCardModel
    ) {
        val tags = itemModel.tags
        // With no tags there is nothing to select, so binding stops before the views are touched.
        if(tags.size==0) return
        val rvTag = holder.getView(R.id.rv_tag) as RecyclerView
        val rvMessage = holder.getView(R.id.rv_list) as RecyclerView
        rvTag.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        rvMessage.layoutManager = LinearLayoutManager(mActivity)
        // Holder views are reused across binds, so the divider is added only when none exists;
        // without the check each rebind would stack another divider.
        if (rvMessage.itemDecorationCount == 0) rvMessage.addItemDecoration(DividerItemDecoration(holder.getContext(),
            RecyclerView.VERTICAL,1,R.color.base_color_f4f4f4))
        val tagItems = Items()
        val items = Items()
        var currentIndex = 0
        // The last tag flagged as selected wins, and index 0 is used when none is flagged; for
        // flags false, true, true the index ends at 2.
        tags.forEachIndexed { index, tagBean ->
            if(tagBean.isSelect) currentIndex=index
        }
        // This writes the choice back into the model, so a card that had no selected tag keeps tag
        // 0 highlighted on later binds.
        tags[currentIndex].isSelect = true
        tagItems.addAll(tags)
        items.addAll(tags[currentIndex].list)
        val tagAdapter = RAdapter(tagItems)
        val messageAdapter = RAdapter(items)
        tagAdapter.register(GuessYouWantCardModel.TagBean::class.java, GuessYouWantTagBinder { o, position ->
            tags.forEach {
                // Comparing by identity leaves exactly the tapped tag selected, even if two tags
                // are equal by value.
                it.isSelect = it === o
            }
            tagAdapter.notifyDataSetChanged()
            items.clear()
            // The entry list is cleared and refilled in place so the adapter keeps the same
            // backing list; `position` matches `tags` because the tag items were added in the same
            // order.
            items.addAll(tags[position].list)
            messageAdapter.notifyDataSetChanged()
        })
        rvTag.adapter = tagAdapter

        messageAdapter.register(GuessYouWantCardModel.TagBean.ListBean::class.java, GuessYouWantListBinder { listBean, _ ->
            block("automatic_response_ask_tags",(listBean as GuessYouWantCardModel.TagBean.ListBean).id)
        })
        rvMessage.adapter = messageAdapter
    }
}
