/*
 * Shows one category's consultation items in a two-column staggered grid. onBindView reads the
 * category id from the TAG_ID argument. loadData requests a page of 10 items through HomeApi on
 * the io scheduler and handles the result on the main thread. The response is rewrapped as a list
 * page and handed to onDataLoaded. Each HomeRecommModel row is drawn by ChatTypeViewBinder.
 */
package com.lanvovo.dashi.home.recomm.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lanvovo.dashi.home.core.HomeApi
import com.lanvovo.dashi.home.recomm.HomeRecommFragment
import com.lanvovo.dashi.home.recomm.item.ChatTypeViewBinder
import com.lanvovo.dashi.home.recomm.model.CategoryInfoModel
import com.lanvovo.dashi.service.home.HomeRecommModel
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment
import com.talvavan.lingjidashi.base.lib.http.rx.BaseObserver
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ConsultListFragment : BaseRvFragment() {
    /**
     * 分类ID
     */
    private var categoryId = "0"

    private fun requestList() {
        // The page number comes from the base class, and the page size is fixed at 10.
        HomeApi.getCategoryInfoList(context, HomeRecommFragment.RECOMM_TYPE, categoryId, page, 10)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<HttpModel<CategoryInfoModel>>() {
                override fun onNext(categoryInfoModelHttpModel: HttpModel<CategoryInfoModel>) {
                    val categoryInfoModel = categoryInfoModelHttpModel.data
                    // The response is rewrapped so onDataLoaded gets the category list as a page;
                    // only code and data are copied, and other response fields are dropped.
                    val listObjectHttpModel: HttpModel<HttpListModel<HomeRecommModel>> = HttpModel()
                    listObjectHttpModel.code = categoryInfoModelHttpModel.code
                    listObjectHttpModel.data = HttpListModel<HomeRecommModel>().apply { list = categoryInfoModel.data }
                    onDataLoaded(listObjectHttpModel)
                }
            })
    }

    override fun onBindView(view: View?) {
        super.onBindView(view)
        // ConsultFragment supplies this key for each page. A missing bundle or a null id throws
        // NullPointerException here.
        categoryId = arguments!!.getString(ConsultFragment.TAG_ID_KEY)!!
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        // Two vertical columns, where items may have uneven heights.
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun loadData() {
        requestList()
    }

    override fun registerItemBinders(adapter: RAdapter) {
        // Registering this binder lets rows of type HomeRecommModel be rendered in the list.
        listAdapter.register(HomeRecommModel::class.java, ChatTypeViewBinder(getHostActivity(), getLifecycleOwner()))
    }

    companion object {
        const val TAG = "ConsultListFragment"
    }
}
