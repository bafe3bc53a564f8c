/*
 * Fetches the user voice feed once through HttpRequest and binds its list into the recycler that
 * BaseRvFragment provides. It also forwards the response's TopModel to the host activity over
 * RxBus. loadData calls loadUserVoices, which sends the result to bindList and, under a login
 * condition, to the bus. A failure only switches the state view to its error state.
 */
package com.lanvovo.dashi.answer.main

import android.view.View
import com.lanvovo.dashi.answer.HttpRequest
import com.lanvovo.dashi.answer.R
import com.lanvovo.dashi.answer.main.item.ServerUserFeedViewBinder
import com.lanvovo.dashi.answer.main.model.ServerUserFeedModel
import com.lanvovo.dashi.answer.main.model.ServerUserVoiceModel
import com.talvavan.base.ext.isNotNull
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment
import com.talvavan.lingjidashi.base.lib.core.UserCenter
import com.talvavan.lingjidashi.base.lib.core.bus.RxBus
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil
class UserVoiceFragment : BaseRvFragment() {

    override fun onBindView(view: View?) {
        super.onBindView(view)
        recyclerView.setBackgroundColor(getColorCompat(R.color.base_color_f6f7fc))
        // The request passes a fixed 1 and keeps no paging state, so load more stays off.
        refreshLayout.setEnableLoadMore(false)
    }


    override fun registerItemBinders(adapter: RAdapter) {
        // ServerUserFeedModel is the only item type given a binder here.
        adapter.register(ServerUserFeedModel::class.java, ServerUserFeedViewBinder(requireActivity()))

    }

    override fun getLayoutId(): Int {
        return R.layout.base_refresh_layout
    }

    override fun loadData() {
        loadUserVoices()
    }


    private fun loadUserVoices() {
        HttpRequest.request<ServerUserVoiceModel>(apiKey, UserVoiceFragment::class.java.name, 1)
                .compose(RxSchedulerUtil.io())
                .`as`(RxLifecycleUtil.autoDispose(getLifecycleOwner()))
                .subscribe({ model ->
                    val data = model.data
                    bindList(data.list)
                    // Hand the topic header over to the hosting UserVoiceActivity
                    if (isNotNull(data.topModel) && !UserCenter.isLogin()) {
                        RxBus.getDefault().post("action_update_topic_info", data.topModel)
                    }
                }, {
                    // Any request failure ends here and shows the error state, with no retry in
                    // this method.
                    stateView.showError()
                })
    }
}
