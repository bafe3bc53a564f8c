package com.lanvovo.dashi.me.course.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.lanvovo.dashi.me.course.CourseClient
import com.lanvovo.dashi.me.course.model.CourseModel
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import kotlinx.coroutines.launch

/**
 * 我的云课: 用户买过的课程, 点击进入课程概述
 */
class MyCourseFragment : BaseRvFragment() {

    companion object {
        @JvmStatic
        fun Z(arguments: Bundle?): MyCourseFragment {
            val fragment = MyCourseFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun registerItemBinders(adapter: RAdapter) {
        adapter.register(CourseModel::class.java, CourseItemViewBinder(true))
    }

    override fun onBindView(view: android.view.View?) {
        super.onBindView(view)
        // The purchased list comes in one response, so there is nothing more to load.
        refreshLayout?.setEnableLoadMore(false)
        stateView?.setOnRetryClickListener { refresh() }
        stateView?.showLoading()
    }

    override fun loadData() {
        if (view == null) {
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            val result: HttpModel<HttpListModel<CourseModel>>? = try {
                CourseClient.api.getUserCourses()
            } catch (e: Exception) {
                null
            }
            onDataLoaded(result)
        }
    }
}
