/*
 * Shows a two-column grid of calculation subjects passed in through the fragment arguments.
 * onBindView reads a serialized subject list under "ext_data" and a subject string under
 * "ext_data_1", then hands both to an RAdapter whose single binder draws each
 * CalculateSubjectModel. The RecyclerView is found through a per-fragment view cache, which
 * onDestroyView empties.
 */
package com.lanvovo.dashi.fm.main.calculate

import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.dashi.fm.R
import com.lanvovo.dashi.fm.main.calculate.item.CalculateCategorySubjectViewBinder
import com.lanvovo.dashi.fm.main.calculate.model.CalculateSubjectModel
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment
import com.talvavan.lingjidashi.base.lib.list.RAdapter

/**
 * @FileName: com.lanvovo.dashi.fm.main.calculate.CalculateCategoryFragment
 */
class CalculateCategoryFragment : BaseLingJiFragment() {
    private var calculateCategoryList: List<CalculateSubjectModel>? = null
    override fun getLayoutId(): Int {
        return R.layout.fm_calculate_category_fragment
    }

    override fun initView() {
    }

    override fun onBindView(view: View?) {
        arguments?.apply {
            // The list must be present under "ext_data", because setItems below dereferences it
            // with !!.
            calculateCategoryList = this.getSerializable("ext_data") as List<CalculateSubjectModel>?
        }
        // When "ext_data_1" is absent, subject.toString() gives the text "null" to the binder.
        val subject = arguments?.getString("ext_data_1")
        getCachedView<RecyclerView>(R.id.base_refresh_list)!!.apply {
            layoutManager = GridLayoutManager(getHostContext(), 2)
            adapter = RAdapter().apply {
                register(
                    CalculateSubjectModel::class.java,
                    CalculateCategorySubjectViewBinder(subject.toString())
                )
                setItems(calculateCategoryList!!)
            }
        }
    }

    private val viewCache = mutableMapOf<Int, View?>() // Cache views

    fun clearViewCache() {
        viewCache.clear()
    }

    fun <T : View> getCachedView(@IdRes viewId: Int): T? {
        // Kotlin's getOrPut recomputes when the stored value is null, so a lookup made before the
        // view exists is retried later rather than cached as missing; as? T yields null on a type
        // mismatch.
        return viewCache.getOrPut(viewId) { view?.findViewById(viewId) } as? T
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptying the cache stops views from the destroyed layout being returned after the view
        // is recreated.
        clearViewCache()
    }

}
