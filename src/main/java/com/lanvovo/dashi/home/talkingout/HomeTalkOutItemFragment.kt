/*
 * Shows one tab's list of teachers in a two-column grid. onBindView reads the tab id and an
 * optional TalkingOutModel from the arguments. showCachedList can then show that model's teachers
 * at once. loadTalkOut fetches every tab through HomeCore.vocTalk and swaps in the teachers of the
 * entry whose tab matches. Both the item binder and the request use tabId, so it must be read from
 * the arguments before they run.
 */
package com.lanvovo.dashi.home.talkingout

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.core.HomeCore
import com.lanvovo.dashi.home.talkingout.item.TalkingOutViewBinder
import com.lanvovo.dashi.home.talkingout.model.TalkingOutModel
import com.talvavan.base.ext.ioToMain
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.utils.HttpUtils
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil
/**
 * <p>
 * 倾诉单个分类下的老师列表
 * </p>
 */
class HomeTalkOutItemFragment : BaseRvFragment() {

    private var tabId = "praise"

    /**
     * Model handed in by the parent page; when it is non-null, showCachedList fills the grid from
     * it without waiting for the request.
     */
    private var extModel: TalkingOutModel? = null

    private var firstLoad = true

    private var fallbackTab = "praise"


    override fun getLayoutId(): Int {
        return R.layout.home_fragment_talk_out_item
    }

    override fun onBindView(view: View) {
        super.onBindView(view)
        val bundle = arguments
        bundle?.let {
            // These keys match the Bundle built in HomeTalkingOutFragment.setupPager; a missing
            // tab id falls back to "praise".
            extModel = it.getSerializable("ext_data") as TalkingOutModel?
            tabId = it.getString("key_tab_id") ?: "praise"
        }
        loadingView.setRefreshEnabled(false)
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        // Span count 2 puts two teacher cards on each row.
        return GridLayoutManager(requireContext(), 2)
    }

    override fun loadData() {
        loadTalkOut(tabId)
    }

    private fun loadTalkOut(tab: String) {
        stateView.showLoading()
        HomeCore.vocTalk(requireContext(), HomeTalkOutItemFragment::class.java.name, tab)
                .ioToMain()
                .`as`(RxLifecycleUtil.from(getLifecycleOwner()))
                .subscribe({ httpModel ->
                    loadingView.hideLoading()
                    if (HttpUtils.isSuccess(httpModel)) {
                        stateView.showContent()
                        // The response lists every tab, so only an entry whose tab equals the
                        // requested one replaces items; if none matches, the grid keeps what
                        // showCachedList put there, and if several match, the last one wins.
                        for (talkingOutModel in httpModel.data) {
                            if (talkingOutModel.tab == tab) {
                                items.clear()
                                items.addAll(talkingOutModel.teacherInfoBeans)
                                adapter.notifyDataSetChanged()
                            }
                        }
                    } else {
                        // A reply that is not a success shows the empty state, even if cached
                        // teachers were already on screen.
                        stateView.showEmpty()
                    }
                }) { throwable ->
                    loadingView.hideLoading()
                    stateView.showError()
                }
    }

    override fun registerItemBinders(adapter: RAdapter) {
        // The binder gets tabId here, so the value from the arguments must already be in place.
        adapter.register(TalkingOutModel.TeacherInfoBean::class.java,
                TalkingOutViewBinder(tabId))
    }

    override fun showCachedList() {
        super.showCachedList()
        // 当有外部带入的扩展数据则直接显示
        if (extModel != null) {
            stateView.showContent()
            items.clear()
            items.addAll(extModel!!.teacherInfoBeans)
            adapter.notifyDataSetChanged()
        }
    }

}
