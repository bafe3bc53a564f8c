package com.lanvovo.dashi.me.course.ui

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.lanvovo.dashi.me.R
import com.lanvovo.dashi.me.course.CourseClient
import com.lanvovo.dashi.me.course.model.SingleCourseDetailModel
import com.talvavan.base.ext.loadImage
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.view.StatusView
import kotlinx.coroutines.launch

/**
 * 图文课时: 标题、配图、正文. 参数 "s_id" 专栏 id, "id" 课时 id.
 */
class ImageTextFragment : BaseLingJiFragment() {

    companion object {
        const val KEY_S_ID = "s_id"
        const val KEY_ID = "id"

        @JvmStatic
        fun y(arguments: Bundle?): ImageTextFragment {
            val fragment = ImageTextFragment()
            fragment.arguments = arguments
            return fragment
        }

        @JvmStatic
        fun args(sId: Int, id: Int): Bundle = Bundle().apply {
            putInt(KEY_S_ID, sId)
            putInt(KEY_ID, id)
        }
    }

    private var statusView: StatusView? = null

    override fun getLayoutId(): Int = R.layout.me_course_image_text_fragment

    override fun onBindView(view: View?) {
        statusView = view?.findViewById(R.id.base_status_view)
        statusView?.setOnRetryClickListener { loadData() }
    }

    override fun loadData() {
        val root = view ?: return
        val sId = arguments?.getInt(KEY_S_ID) ?: 0
        val id = arguments?.getInt(KEY_ID) ?: 0
        statusView?.showLoading()
        viewLifecycleOwner.lifecycleScope.launch {
            val result: HttpModel<SingleCourseDetailModel>? = try {
                CourseClient.api.getCourseDetail(sId, id)
            } catch (e: Exception) {
                null
            }
            val data = result?.data
            if (result == null || !result.isSuccess || data == null) {
                statusView?.showError()
                return@launch
            }
            root.findViewById<TextView>(R.id.me_course_lesson_title).text = data.title ?: ""
            val image = root.findViewById<ImageView>(R.id.me_course_cover)
            image.visibility = if (data.image.isNullOrEmpty()) View.GONE else View.VISIBLE
            loadImage(data.image, image)
            root.findViewById<TextView>(R.id.me_course_lesson_info).text =
                getString(R.string.me_course_view_count, data.viewCount)
            root.findViewById<TextView>(R.id.me_course_content).text = Html.fromHtml(data.content ?: "")
            statusView?.showContent()
        }
    }
}
