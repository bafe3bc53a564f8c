package com.lanvovo.dashi.me.course.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.lanvovo.dashi.me.course.CourseApi
import com.lanvovo.dashi.me.course.CourseClient
import com.lanvovo.dashi.me.course.model.CourseModel
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import kotlinx.coroutines.launch

/**
 * 课程列表(推荐的课程). 参数 "type" 选列表类型; 不传时会员看 6, 其他看 2
 */
class CourseFragment : BaseRvFragment() {

    companion object {
        const val KEY_TYPE = "type"

        @JvmStatic
        fun Z(arguments: Bundle?): CourseFragment {
            val fragment = CourseFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun registerItemBinders(adapter: RAdapter) {
        adapter.register(CourseModel::class.java, CourseItemViewBinder(false))
    }

    override fun onBindView(view: android.view.View?) {
        super.onBindView(view)
        refreshLayout?.setEnableLoadMore(false)
        stateView?.setOnRetryClickListener { refresh() }
        stateView?.showLoading()
    }

    override fun loadData() {
        if (view == null) {
            return
        }
        val hasType = arguments?.containsKey(KEY_TYPE) == true
        val type = arguments?.getInt(KEY_TYPE) ?: 0
        viewLifecycleOwner.lifecycleScope.launch {
            val result: HttpModel<List<CourseModel>>? = try {
                CourseClient.call { api, continuation ->
                    // Without a type the defaults choose one by the user's VIP status.
                    CourseApi.CourseApiDefaults.getCourseList(api, type, continuation, if (hasType) 0 else 1, null)
                }
            } catch (e: Exception) {
                null
            }
            refreshLayout?.finishRefresh()
            val list = result?.data
            if (result == null || !result.isSuccess || list == null) {
                if (items.isEmpty()) {
                    stateView?.showError()
                }
                return@launch
            }
            items.clear()
            items.addAll(list)
            adapter.notifyDataSetChanged()
            if (items.isEmpty()) {
                stateView?.showEmpty()
            } else {
                stateView?.showContent()
            }
        }
    }
}
