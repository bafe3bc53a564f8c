package com.lanvovo.dashi.home.consult

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lanvovo.dashi.home.core.HomeApi
import com.lanvovo.dashi.home.recomm.item.ChatTypeViewBinder
import com.lanvovo.dashi.home.recomm.model.One2OneConsultModel
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment
import com.talvavan.lingjidashi.base.lib.http.rx.BaseObserver
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The one-to-one consult tab of the home feed's consult block: the consult list, page by page,
 * in two columns.
 */
class One2OneConsultFragment : BaseRvFragment() {

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun loadData() {
        HomeApi.getOne2OneConsultList(context, TAG, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<HttpModel<HttpListModel<One2OneConsultModel>>>() {
                override fun onNext(model: HttpModel<HttpListModel<One2OneConsultModel>>) {
                    onDataLoaded(model)
                }

                override fun onError(e: Throwable) {
                    onDataLoaded(null)
                }
            })
    }

    override fun registerItemBinders(adapter: RAdapter) {
        adapter.register(One2OneConsultModel::class.java, ChatTypeViewBinder(getHostActivity(), getLifecycleOwner()))
    }

    companion object {
        const val TAG = "One2OneConsultFragment"
    }
}
