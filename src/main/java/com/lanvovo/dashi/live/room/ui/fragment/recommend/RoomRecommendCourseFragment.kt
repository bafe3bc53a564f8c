/*
 * Lists recommended courses page by page and returns the one the user picks to the calling
 * activity. loadData fetches the current page from LiveRoomApi on an IO thread, delivers it on the
 * main thread, and binds it to lifecycleOwner. Success and error both end in onDataLoaded, with
 * null in place of a response on error. Tapping a course puts it in the result intent under
 * extra_recommend_course and finishes the host with RESULT_OK.
 */
package com.lanvovo.dashi.live.room.ui.fragment.recommend

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.lanvovo.dashi.live.LiveRoomApi
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.live.room.ui.fragment.recommend.item.RoomCourseViewBinder
import com.lanvovo.dashi.livestream.model.IMClassModel
import com.talvavan.base.ext.bindLifecycle
import com.talvavan.base.ext.ioToMain
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.list.RAdapter

/**
 * 描述：房间推荐列表
 *
 */
class RoomRecommendCourseFragment : BaseRvFragment() {

    companion object {

        fun newInstance(bundle: Bundle?): RoomRecommendCourseFragment {
            val fragment = RoomRecommendCourseFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * The class's full name is passed as the request tag to getClassList.
         */
        private val TAG = RoomRecommendCourseFragment::class.java.name
    }

    override fun onBindView(view: View) {
        super.onBindView(view)
        view.setBackgroundColor(this.getResColor(R.color.base_line_color))
    }

    override fun loadData() {
        LiveRoomApi.getClassList(context, TAG, page, "")
            .ioToMain()
            .bindLifecycle(lifecycleOwner)
            .subscribe({ handleCourseResult(it) }, { handleCourseError(it) })
    }

    private fun handleCourseResult(model: HttpModel<HttpListModel<IMClassModel>>?) {
        onDataLoaded(model)
    }

    private fun handleCourseError(e: Throwable?) {
        // The throwable is not used; the same onDataLoaded path runs with null.
        onDataLoaded(null)
    }

    override fun registerItemBinders(adapter: RAdapter) {
        adapter.addBinder(
            IMClassModel::class.java,
            RoomCourseViewBinder {
                val intent = Intent()
                intent.putExtra("extra_recommend_course", it)
                // The caller reads the chosen course from this extra, and finishing right after
                // setResult is what delivers the result to it.
                hostActivity!!.setResult(Activity.RESULT_OK, intent)
                hostActivity!!.finish()
            }
        )
    }
}
