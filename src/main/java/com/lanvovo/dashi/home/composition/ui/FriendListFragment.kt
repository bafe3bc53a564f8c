package com.lanvovo.dashi.home.composition.ui

import android.os.Bundle
import android.view.View
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.composition.item.EmptyFriendViewBinder
import com.lanvovo.dashi.home.composition.item.FriendListTitleViewBinder
import com.lanvovo.dashi.home.composition.item.FriendViewBinder
import com.lanvovo.dashi.home.composition.model.FriendListTitleModel
import com.lanvovo.dashi.home.composition.model.MatchingAlloyPlateModel
import com.lanvovo.dashi.home.core.CompositionCore
import com.talvavan.base.ext.ioToMain
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseEmptyModel
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil
import com.talvavan.lingjidashi.base.lib.view.TopBar

/**
 * 合盘好友: the users the user has read with (or an empty row), then users matched for them
 * ("换一换" brings others). Tapping a user invites them to a reading.
 */
class FriendListFragment : BaseRvFragment() {

    companion object {
        const val TAG = "FriendListFragment"

        @JvmStatic
        fun newInstance(bundle: Bundle?): FriendListFragment {
            return FriendListFragment().apply { arguments = bundle }
        }
    }

    private val friends = ArrayList<Any>()
    private val recommends = ArrayList<Any>()

    override fun getLayoutId(): Int {
        return R.layout.home_composition_list_fragment
    }

    override fun onBindView(view: View) {
        super.onBindView(view)
        findViewById<TopBar>(R.id.top_bar).setTitle(R.string.home_composition_friends)
        refreshLayout?.setEnableLoadMore(false)
    }

    override fun registerItemBinders(adapter: RAdapter) {
        adapter.register(FriendListTitleModel::class.java, FriendListTitleViewBinder {
            loadRecommends()
        })
        adapter.register(BaseEmptyModel::class.java, EmptyFriendViewBinder())
        adapter.register(MatchingAlloyPlateModel::class.java, FriendViewBinder { user ->
            inviteAlloyPlate(TAG, user.uid)
        })
    }

    override fun loadData() {
        CompositionCore.getAlloyRelations(activity, TAG)
            .ioToMain()
            .`as`(RxLifecycleUtil.autoDisposeConverter(this))
            .subscribe({ result ->
                friends.clear()
                friends.add(FriendListTitleModel(getString(R.string.home_composition_friends), false))
                val list = result.data
                if (list.isNullOrEmpty()) {
                    friends.add(BaseEmptyModel())
                } else {
                    friends.addAll(list)
                }
                showAll()
                loadRecommends()
            }, { loadMoreHelper.loadFailed() })
    }

    private fun loadRecommends() {
        CompositionCore.getMatchingAlloyPlates(activity, TAG, 0)
            .ioToMain()
            .`as`(RxLifecycleUtil.autoDisposeConverter(this))
            .subscribe({ result ->
                recommends.clear()
                val list = result.data?.list
                if (!list.isNullOrEmpty()) {
                    recommends.add(FriendListTitleModel(getString(R.string.home_composition_recommend), true))
                    recommends.addAll(list)
                }
                showAll()
            }, {
            })
    }

    private fun showAll() {
        val rows = ArrayList<Any>(friends)
        rows.addAll(recommends)
        bindList(rows)
    }
}
