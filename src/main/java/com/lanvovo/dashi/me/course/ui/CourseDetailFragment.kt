package com.lanvovo.dashi.me.course.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.lanvovo.dashi.me.R
import com.lanvovo.dashi.me.course.CourseClient
import com.lanvovo.dashi.me.course.model.CourseDetailModel
import com.lanvovo.dashi.me.course.model.OrderCourseModel
import com.lanvovo.dashi.service.home.HomeService
import com.lanvovo.dashi.service.ucenter.UCenterService
import com.talvavan.base.ext.loadImage
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.router.Router
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil
import kotlinx.coroutines.launch
import me.drakeet.multitype.ItemViewBinder

/**
 * 课程概述: 专栏(封面、标题、简介、价格), 老师, 试听与全部课时; 未购买时底部可购买(免费课直接领取).
 * 参数 "s_id" 是专栏 id.
 */
class CourseDetailFragment : BaseRvFragment() {

    companion object {
        const val KEY_S_ID = "s_id"

        @JvmStatic
        fun Z(arguments: Bundle?): CourseDetailFragment {
            val fragment = CourseDetailFragment()
            fragment.arguments = arguments
            return fragment
        }

        @JvmStatic
        fun args(sId: Int): Bundle = Bundle().apply { putInt(KEY_S_ID, sId) }
    }

    private var sId = 0
    private var detail: CourseDetailModel? = null
    private var buyView: TextView? = null

    override fun getLayoutId(): Int = R.layout.me_course_detail_fragment

    override fun readArguments() {
        sId = arguments?.getInt(KEY_S_ID) ?: 0
    }

    override fun registerItemBinders(adapter: RAdapter) {
        adapter.register(CourseDetailModel.SpecialBean::class.java, SpecialViewBinder())
        adapter.register(CourseDetailModel.TeacherBean::class.java, TeacherViewBinder())
        adapter.register(CourseDetailModel.CommonBean::class.java, LessonViewBinder())
    }

    override fun onBindView(view: View?) {
        super.onBindView(view)
        refreshLayout?.setEnableLoadMore(false)
        stateView?.setOnRetryClickListener { refresh() }
        stateView?.showLoading()
        buyView = view?.findViewById(R.id.me_course_buy)
        buyView?.onClick { buy() }
    }

    override fun loadData() {
        if (view == null) {
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            val result: HttpModel<CourseDetailModel>? = try {
                CourseClient.api.getCourseSummary(sId)
            } catch (e: Exception) {
                null
            }
            refreshLayout?.finishRefresh()
            val data = result?.data
            if (result == null || !result.isSuccess || data == null) {
                if (items.isEmpty()) {
                    stateView?.showError()
                }
                return@launch
            }
            detail = data
            items.clear()
            data.specialBean?.let { items.add(it) }
            data.teacherBean?.let { items.add(it) }
            data.auditionBeanList?.let { items.addAll(it) }
            data.courseBeanList?.let { items.addAll(it) }
            adapter.notifyDataSetChanged()
            if (items.isEmpty()) {
                stateView?.showEmpty()
            } else {
                stateView?.showContent()
            }
            bindBuyView()
        }
    }

    private fun bindBuyView() {
        val special = detail?.specialBean
        val buy = buyView ?: return
        // Bought courses need no buy bar.
        if (special == null || special.isPay) {
            buy.visibility = View.GONE
            return
        }
        buy.visibility = View.VISIBLE
        buy.text = if (special.isFree) getString(R.string.me_course_get_free)
        else getString(R.string.me_course_buy, special.finalPrice ?: special.price ?: "")
    }

    private fun buy() {
        val special = detail?.specialBean ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            if (special.isFree) {
                val result: HttpModel<Any>? = try {
                    CourseClient.api.orderFreeCourse(sId)
                } catch (e: Exception) {
                    null
                }
                if (result != null && result.isSuccess) {
                    ToastUtil.showToast(context, R.string.me_course_get_success)
                    refresh()
                } else {
                    ToastUtil.showToast(context, R.string.me_course_order_fail)
                }
                return@launch
            }
            val result: HttpModel<OrderCourseModel>? = try {
                CourseClient.api.getOrderCourse(sId)
            } catch (e: Exception) {
                null
            }
            val order = result?.data
            // The order is paid on the pay page the server names.
            val payUrl = order?.payUrl ?: order?.defaultUrl
            if (result == null || !result.isSuccess || TextUtils.isEmpty(payUrl)) {
                ToastUtil.showToast(context, R.string.me_course_order_fail)
                return@launch
            }
            (Router.getService("/homes/main") as? HomeService)?.routerUrl(payUrl)
        }
    }

    private fun openLesson(lesson: CourseDetailModel.CommonBean) {
        val special = detail?.specialBean
        // Only bought courses and audition lessons can be read.
        if (special != null && !special.isPay && !special.isFree && !lesson.isAudition) {
            ToastUtil.showToast(context, R.string.me_course_need_buy)
            return
        }
        Router.navigate("/mine/image_text/detail", ImageTextFragment.args(sId, lesson.id))
    }

    private inner class SpecialViewBinder : ItemViewBinder<CourseDetailModel.SpecialBean, RViewHolder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder =
            RViewHolder(inflater.inflate(R.layout.me_course_detail_special_item, parent, false))

        override fun onBindViewHolder(holder: RViewHolder, item: CourseDetailModel.SpecialBean) {
            loadImage(item.image, holder.getView(R.id.me_course_cover))
            holder.setText(R.id.me_course_title, item.title ?: "")
            holder.setText(R.id.me_course_desc, item.desc ?: "")
            holder.setText(R.id.me_course_count, holder.getString(R.string.me_course_purchase_count, item.purchaseCount))
        }
    }

    private inner class TeacherViewBinder : ItemViewBinder<CourseDetailModel.TeacherBean, RViewHolder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder =
            RViewHolder(inflater.inflate(R.layout.me_course_detail_teacher_item, parent, false))

        override fun onBindViewHolder(holder: RViewHolder, item: CourseDetailModel.TeacherBean) {
            loadImage(item.avatar, holder.getView(R.id.me_course_teacher_avatar))
            holder.setText(R.id.me_course_teacher, item.nickname ?: "")
            holder.setText(R.id.me_course_teacher_introduce, item.introduce ?: "")
            holder.itemView.onClick {
                (Router.getService("/ucenters/main") as? UCenterService)?.goUCenter(item.id)
            }
        }
    }

    private inner class LessonViewBinder : ItemViewBinder<CourseDetailModel.CommonBean, RViewHolder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder =
            RViewHolder(inflater.inflate(R.layout.me_course_lesson_item, parent, false))

        override fun onBindViewHolder(holder: RViewHolder, item: CourseDetailModel.CommonBean) {
            holder.setText(R.id.me_course_lesson_title, item.title ?: "")
            holder.setText(R.id.me_course_lesson_info, holder.getString(R.string.me_course_view_count, item.viewCount))
            holder.setVisible(R.id.me_course_lesson_audition, item.isAudition)
            holder.itemView.onClick { openLesson(item) }
        }
    }
}
