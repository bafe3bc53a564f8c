package com.lanvovo.dashi.home.composition.ui

import android.os.Bundle
import android.view.View
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.composition.item.FriendViewBinder
import com.lanvovo.dashi.home.composition.model.MatchingAlloyPlateModel
import com.lanvovo.dashi.home.core.CompositionCore
import com.talvavan.base.ext.ioToMain
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment
import com.talvavan.lingjidashi.base.lib.constant.EventTracker
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil
import com.talvavan.lingjidashi.base.lib.view.TopBar

/**
 * 心动匹配: five users matched for the user (extra "sex": the sex wanted, 0 any); pulling down
 * brings five more, tapping one invites them to a reading.
 */
class MatchingAlloyPlateFragment : BaseRvFragment() {

    companion object {
        const val TAG = "MatchingAlloyPlateFragment"

        @JvmStatic
        fun newInstance(bundle: Bundle?): MatchingAlloyPlateFragment {
            return MatchingAlloyPlateFragment().apply { arguments = bundle }
        }
    }

    private var sex = 0

    override fun getLayoutId(): Int {
        return R.layout.home_composition_list_fragment
    }

    override fun readArguments() {
        sex = arguments?.getInt("sex") ?: 0
    }

    override fun onBindView(view: View) {
        super.onBindView(view)
        findViewById<TopBar>(R.id.top_bar).setTitle(R.string.home_composition_match)
        refreshLayout?.setEnableLoadMore(false)
    }

    override fun registerItemBinders(adapter: RAdapter) {
        adapter.register(MatchingAlloyPlateModel::class.java, FriendViewBinder { user ->
            EventTracker.onEvent("beckon_chat", "心动合盘_合盘聊天")
            inviteAlloyPlate(TAG, user.uid)
        })
    }

    override fun loadData() {
        CompositionCore.getMatchingAlloyPlates(activity, TAG, sex)
            .ioToMain()
            .`as`(RxLifecycleUtil.autoDisposeConverter(this))
            .subscribe({ result -> bindList(result.data?.list) }, { loadMoreHelper.loadFailed() })
    }
}
