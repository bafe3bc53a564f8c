/*
 * Handles a tap on a vote option by posting a vote for that option's id. On a successful reply it
 * shows a toast, logs an event and redraws the list as results from the returned options. It then
 * broadcasts the topic id on the bus and shows any explanation of the chosen option.
 */
package com.lanvovo.dashi.topic.treehole.activity

import android.view.View
import android.widget.TextView
import com.lanvovo.dashi.service.topic.model.NewTopicAllItemModel
import com.lanvovo.dashi.topic.core.TopicRequests
import com.lanvovo.dashi.topic.treehole.item.VoteResultItemViewBinder
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil
import com.talvavan.base.ext.bindLifecycle
import com.talvavan.base.ext.ioToMain
import com.talvavan.lingjidashi.base.lib.constant.EventTracker
import com.talvavan.lingjidashi.base.lib.core.bus.RxBus
import com.talvavan.lingjidashi.base.lib.utils.HttpUtils
import com.noober.background.view.BLLinearLayout
import me.drakeet.multitype.MultiTypeAdapter
import com.lanvovo.dashi.topic.R

/**
 * @see TreeHoleDetailActivity
 */
internal class VoteClickAction(private val model: NewTopicAllItemModel, private val activity: TreeHoleDetailActivity, private val map: HashMap<String, String>, private val adapter: MultiTypeAdapter)
    : (Int) -> Unit {
    override fun invoke(index: Int) {
        // Returns without a request when the topic is the user's own or has already been voted on.
        if (model.isMe || model.isVote) {
            return
        }
        // The index must fall within voteOptions, or the lookup throws before any request is sent.
        TopicRequests.vote(activity.activity, "vote", model.voteOptions[index].id)
                .ioToMain()
                .bindLifecycle(activity.lifecycleOwner)
                .subscribe {
                    if (HttpUtils.isSuccess(it)) {
                        ToastUtil.showShort(activity, "投票成功")
                        EventTracker.onEvent("content_vote_details_voting", "投票内容详情页_投票", map)
                        adapter.items = (it.data as NewTopicAllItemModel).voteOptions
                        // Registering the option class again with a result binder and
                        // VoteResultNoopAction turns the rows into results whose taps do nothing.
                        adapter.register(NewTopicAllItemModel.VoteOptions::class.java, VoteResultItemViewBinder(true, VoteResultNoopAction))
                        adapter.notifyDataSetChanged()
                        RxBus.getDefault().post("action_vote_tree", activity.model!!.id.toString())

                        // 如果有投票说明，展示出来
                        (it.data as NewTopicAllItemModel).voteOptions.forEach { voteOption ->
                            run {
                                // Only a selected option with a non-empty explanation shows the
                                // answer panel; if several match, the last one's text stays.
                                if (voteOption.isSelect && voteOption.explain != "") {
                                    activity.findViewById<BLLinearLayout>(R.id.voteAnswerLay).visibility = View.VISIBLE
                                    activity.findViewById<TextView>(R.id.voteAnswerTv).text = voteOption.explain
                                }
                            }
                        }
                    }
                }
    }
}
