/*
 * Binds one recommendation-feed row that pairs a category strip with a teacher list below it. Each
 * bind builds a fresh category adapter from the model's categories. The teacher rows live in one
 * Items list and adapter held by the binder itself. The selected category's index picks the
 * matching entry of teacherList, so the two lists are read as parallel by position. Tapping a
 * category rewrites the selection flags, scrolls the strip, and either refills the shared teacher
 * list or shows the empty layout.
 */
package com.lanvovo.dashi.home.recomm.item

import me.drakeet.multitype.ItemViewBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.recomm.model.CategoryTitleTagModel
import com.lanvovo.dashi.home.recomm.model.InstantTalkModel
import com.lanvovo.dashi.home.recomm.model.TeacherServerModel
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.utils.ListUtils
import me.drakeet.multitype.Items

class InstantTalkViewBinder : ItemViewBinder<InstantTalkModel, RViewHolder>() {

    /**
     * Created once per binder instance, not per holder, so every row bound by this binder fills
     * and clears this same list.
     */
    private val teacherItem: Items by lazy {
        Items()
    }

    /**
     * Wraps teacherItem directly, so changes to that list show through this adapter once it is
     * notified.
     */
    private val teacherAdapter: RAdapter by lazy {
        RAdapter(teacherItem)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder {
        return RViewHolder(inflater.inflate(R.layout.home_recommend_instant_talk_list, parent, false))
    }

    override fun onBindViewHolder(holder: RViewHolder, item: InstantTalkModel) {
        // 分类列表
        val rvCategory = holder.getView(R.id.rv_category) as RecyclerView
        // 教师列表
        val rvContent = holder.getView(R.id.rv_content) as RecyclerView
        // 空数据的布局
        val emptyLayout = holder.getView(R.id.empty_view) as RelativeLayout

        val teacherList = item.teacherList
        val categoryList = item.categoryList

        // 第一个分类未选中时取选中的分类
        var selectedPosition = 0
        // Reads categoryList[0] directly, so the model needs at least one category. If no category
        // is flagged, indexOfFirst returns -1 and coerceAtLeast falls back to 0.
        if (!categoryList[0].isSelected) {
            // Once a later category is selected, rebinding shows that category's teachers.
            selectedPosition = categoryList.indexOfFirst { it.isSelected }.coerceAtLeast(0)
        }

        // A new adapter on every bind, but it holds the model's own Category objects, so flags set
        // in the click handler carry over to later binds.
        val categoryItem = Items(categoryList)
        val categoryAdapter = RAdapter(categoryItem)
        rvCategory.adapter = categoryAdapter

        // 注册教师服务条目
        teacherAdapter.register(
                TeacherServerModel::class.java, TeacherServerViewBinder())

        // 分类栏目
        categoryAdapter.register(CategoryTitleTagModel.Category::class.java, InstantTalkCategoryViewBinder { categoryPosition: Int ->
            categoryList.forEachIndexed { index, category ->
                category.isSelected = categoryPosition == index
            }
            categoryAdapter.notifyDataSetChanged()
            // 选中靠后的分类时滚动到末尾，否则滚动到开头
            if (categoryPosition > 2) {
                // For example, tapping index 3 of 6 categories scrolls to index 5, while tapping 0
                // to 2 scrolls back to index 0.
                rvCategory.scrollToPosition(categoryList.size - 1)
            } else {
                rvCategory.scrollToPosition(0)
            }
            // Cleared before the empty check, so an empty category leaves no earlier teachers in
            // the shared list.
            teacherItem.clear()
            // categoryPosition indexes teacherList, which needs an entry for every category.
            if (!ListUtils.isEmpty(teacherList[categoryPosition])) {
                rvContent.visibility = View.VISIBLE
                emptyLayout.visibility = View.GONE
                teacherItem.addAll(teacherList[categoryPosition])
                teacherAdapter.notifyDataSetChanged()
            } else {
                emptyLayout.visibility = View.VISIBLE
                rvContent.visibility = View.GONE
            }
        })

        // 首次加载初始化默认选中数据
        val context = holder.getContext()
        // The layout manager and adapter are attached on every bind, whatever the selected
        // category holds.
        rvContent.layoutManager = LinearLayoutManager(context)
        rvContent.adapter = teacherAdapter
        // On this path the list is cleared only when the selected category has teachers, and the
        // rows are added after the adapter was attached just above.
        if (!ListUtils.isEmpty(teacherList[selectedPosition])) {
            teacherItem.clear()
            rvContent.visibility = View.VISIBLE
            emptyLayout.visibility = View.GONE
            // 首次默认选择第一项
            teacherItem.addAll(teacherList[selectedPosition])
        } else {
            emptyLayout.visibility = View.VISIBLE
            rvContent.visibility = View.GONE
        }
    }
}
