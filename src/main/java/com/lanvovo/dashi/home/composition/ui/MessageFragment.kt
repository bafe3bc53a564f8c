package com.lanvovo.dashi.home.composition.ui

import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.composition.item.MessageViewBinder
import com.lanvovo.dashi.home.composition.model.AlloyPlateMessageModel
import com.lanvovo.dashi.home.core.HomeApi
import com.lanvovo.dashi.home.core.UserInviteNumModel
import com.talvavan.base.ext.ioToMain
import com.talvavan.base.ext.isNotNull
import com.talvavan.base.ext.showToast
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment
import com.talvavan.lingjidashi.base.lib.constant.EventTracker
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.utils.HttpUtils
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil
class MessageFragment : BaseRvFragment() {
    companion object {
        const val TAG = "MessageFragment"
    }

    private var messageNum = 0
    private var firstLoad = true

    private fun deleteMessage(model: AlloyPlateMessageModel) {
        HomeApi.deleteAlloyPlateChat(getHostActivity(), TAG, model.chatId).ioToMain().`as`(RxLifecycleUtil.bindLifecycle(this))
                .subscribe({
                    // The position is read before removal because notifyItemRemoved needs the
                    // model's old index, and indexOf would return -1 once it is gone.
                    val index = items.indexOf(model)
                    items.remove(model)
                    adapter.notifyItemRemoved(index)
                    if (items.isEmpty()) {
                        stateLayout.showEmpty(getString(R.string.home_empty_message_tip))
                    }
                }, {
                    showToast(it.message!!)
                })
    }

    private fun requestMessageList() {
        HomeApi.getAlloyPlateChatList(getHostActivity(), TAG, page)
                .ioToMain()
                .`as`(RxLifecycleUtil.bindLifecycle(this))
                .subscribe({
                    // A failed reply, missing data or an empty list all end in the empty state.
                    // Only a non-empty page goes to onDataLoaded.
                    if (it.success() && isNotNull(it.data) && !(it.data as HttpListModel).list.isNullOrEmpty()) {
                        onDataLoaded(it)
                    } else {
                        stateLayout.showEmpty(getString(R.string.home_empty_message_tip))
                    }
                }, {

                    showToast(it.message!!)
                })
    }

    private fun requestUserInviteNum() {
        HomeApi.getUserInviteNum("CompositionToolFragment")
                .ioToMain()
                .`as`(RxLifecycleUtil.bindLifecycle(this))
                .subscribe({
                    // The invite count reaches the badge only when this fragment sits inside
                    // AlloyPlateOrMessageFragment. Otherwise the result is dropped.
                    if (HttpUtils.isSuccess(it) && parentFragment is AlloyPlateOrMessageFragment) {
                        val fragment = parentFragment as AlloyPlateOrMessageFragment
                        val data = (it.data as UserInviteNumModel)
                        data.let { invite ->
                            fragment.updateMessageCount(invite.newCommentNum)
                        }
                    }
                }, {
                })
    }

    override fun onVisible() {
        super.onVisible()
        // Every visit after the first reload triggers a fresh request, because loadData clears
        // firstLoad. Earlier visits leave loading to whatever calls loadData first.
        if (!firstLoad) {
            loadData()
        }
    }

    /***
     * 读取初始传递参数
     */
    override fun readArguments() {
        super.readArguments()
        // A missing argument or missing bundle gives a count of 0.
        messageNum = arguments?.getInt("alloyPlateMessageNum") ?: 0
    }

    override fun loadData() {
        requestMessageList()
        firstLoad = false
    }

    override fun registerItemBinders(adapter: RAdapter) {
        adapter.register(AlloyPlateMessageModel::class.java, MessageViewBinder({
            EventTracker.onEvent("message_tab_delete", "留言tab_留言删除")
            deleteMessage(it)
        }) {
            if (it && parentFragment is AlloyPlateOrMessageFragment) {
                val fragment = parentFragment as AlloyPlateOrMessageFragment
                // The count starts from the "alloyPlateMessageNum" argument and drops by one each
                // time the binder reports true.
                messageNum--
                fragment.updateMessageCount(messageNum)
            }
        })
    }
}
