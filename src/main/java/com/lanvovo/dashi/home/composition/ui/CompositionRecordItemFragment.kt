/*
 * Shows a paged list of compound records in a recycler fragment, loaded through CompositionCore
 * for a mode value read from the arguments. Loading starts in loadData and runs again whenever a
 * refresh event arrives on RxBus, with both subscriptions tied to the lifecycle. Deleting a row
 * removes it from the list at once, then asks the server to delete it and, on success, broadcasts
 * the id.
 */
package com.lanvovo.dashi.home.composition.ui

import android.view.View
import android.view.ViewGroup
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.composition.item.CompoundRecordViewBinder
import com.lanvovo.dashi.home.composition.model.CompoundRecordModel
import com.lanvovo.dashi.home.core.CompositionCore
import com.talvavan.base.ext.ioToMain
import com.talvavan.base.ext.showToast
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment
import com.talvavan.lingjidashi.base.lib.constant.EventTracker
import com.talvavan.lingjidashi.base.lib.core.bus.RxBus
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil
class CompositionRecordItemFragment : BaseRvFragment() {
    /**
     * Defaults to "self" and is replaced in loadData by the "ext_data" argument, falling back to
     * "self" when that is absent.
     */
    private var extData: String = "self"
    override fun onBindView(view: View) {
        super.onBindView(view)
        showEmptyViewIfNeeded()
        // Each refresh event reloads the current page; the event's string payload is ignored.
        RxBus.getDefault().toObservable("action_refresh_composition_record", String::class.java)
          .compose(RxSchedulerUtil.io_main())
          .`as`(RxLifecycleUtil.autoDisposeConverter(getLifecycleOwner()))
          .subscribe { loadRecordList() }
    }

    private fun showEmptyViewIfNeeded() {
        if (items.isEmpty()) {
            stateLayout.addEmptyView(
              R.layout.home_empty_friend_item,
              ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
              getString(R.string.home_empty_compound_record_txt)
            )
        }
    }

    override fun registerItemBinders(adapter: RAdapter) {
        adapter.register(
          CompoundRecordModel::class.java,
          CompoundRecordViewBinder(
            activity!!
          ) { record: CompoundRecordModel ->
              EventTracker.onEvent("synastry_tab_record_delete", "合盘tab_记录删除")
              // The index is read before removal so notifyItemRemoved gets the row's old position;
              // the row leaves the list before the server call, and a failed delete only shows a
              // toast.
              val index = items.indexOf(record)
              items.remove(record)
              adapter.notifyItemRemoved(index)
              requestDeleteRecord(record.id)
          }
        )
    }

    override fun loadData() {
        arguments?.let {
            extData = it.getString("ext_data") ?: "self"
        }
        loadRecordList()
    }

    private fun loadRecordList() {
        // Requests the base class's current page for extData; results go to onDataLoaded, and
        // errors show their message as a toast when one exists.
        CompositionCore.getAlloyPlateList(activity, TAG, page, extData)
          .ioToMain()
          .`as`(RxLifecycleUtil.autoDisposeConverter(this))
          .subscribe({ httpModel ->
              onDataLoaded(httpModel)
          },
            { error ->
                error.message?.showToast()
            })
    }

    private fun requestDeleteRecord(string: String) {
        CompositionCore.deleteAlloyPlate(activity, "CompositionToolFragment", string)
          .ioToMain()
          .`as`(RxLifecycleUtil.autoDisposeConverter(this))
          .subscribe({
              RxBus.getDefault().post("action_delete_composition_record", string)
              // Runs after the row is already gone, so deleting the last record brings up the
              // empty view.
              showEmptyViewIfNeeded()
          },
            { error -> error.message?.showToast() })
    }

    // Views looked up by id, cleared when the view is destroyed
    private val viewCache = mutableMapOf<Int, View?>()
    fun clearViewCache() = viewCache.clear()
    /**
     * Caches each lookup, null results included, until onDestroyView clears the map.
     */
    fun getViewById(id: Int): View? = viewCache.getOrPut(id) { view?.findViewById(id) }
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    companion object {
        const val TAG = "CompositionRecordItemFragment"
    }
}
