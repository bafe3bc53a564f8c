/*
 * Shows a paged course list under a top bar whose back button finishes the host activity and whose
 * title is fixed. The arguments string under key_show picks which list the request asks for. A
 * failed load switches stateView to its error state instead of delivering data.
 */
package com.lanvovo.dashi.fm.course

import android.os.Bundle
import android.view.View
import com.lanvovo.dashi.fm.CourseRequest
import com.lanvovo.dashi.fm.R
import com.lanvovo.dashi.home.recomm.item.CourseViewBinder
import com.lanvovo.dashi.service.fm.model.CommonClassModel
import com.talvavan.base.ext.bindLifecycle
import com.talvavan.base.ext.ioToMain
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.view.TopBar

class CourseFragment : BaseRvFragment() {

    private var topBar: TopBar? = null
    override fun getLayoutId(): Int {
        return R.layout.fm_main_course_fragment
    }

    override fun onBindView(view: View?) {
        super.onBindView(view)
        topBar = view?.findViewById(R.id.top_bar)
        topBar?.getBackButton()?.setOnClickListener {
            getHostActivity()?.finish()
        }
        topBar?.setTitle(R.string.fm_main_bs_course_list)
        // Arguments may be null, which leaves showType null so that loadData falls back to lists.
        showType = arguments?.getString("key_show")
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?) =
                CourseFragment().apply {
                    arguments = bundle
                }
    }

    private var showType : String? = null

    override fun loadData() {
        // The page counter comes from the base fragment, and each request asks for 10 courses; the
        // result is bound to this fragment's lifecycle.
        CourseRequest.getCourseList(getHostActivity(),"BroadcastStationFragment",page,showType ?: "lists",10).ioToMain().bindLifecycle(this)
                .subscribe(
                        {
                            onDataLoaded(it)
                        },
                        {
                            stateView.showError()
                        }
                )

    }

    override fun registerItemBinders(adapter: RAdapter) {
        adapter.register(
                CommonClassModel::class.java,
                CourseViewBinder()
        )

    }

}
