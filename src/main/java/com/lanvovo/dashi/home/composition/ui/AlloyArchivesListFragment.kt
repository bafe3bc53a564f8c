package com.lanvovo.dashi.home.composition.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.composition.item.AlloyArchiveViewBinder
import com.lanvovo.dashi.home.composition.model.AlloyArchivesModel
import com.lanvovo.dashi.home.core.CompositionCore
import com.talvavan.base.ext.ioToMain
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment
import com.talvavan.lingjidashi.base.lib.core.bus.RxBus
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil
import com.talvavan.lingjidashi.base.lib.view.TopBar

/**
 * 他人档案: the archives the user keeps of other people. Tapping one returns it to the caller
 * (RESULT_OK, its id in "ext_data", its name in "key_nickname"); "新建档案" adds one.
 */
class AlloyArchivesListFragment : BaseRvFragment() {

    companion object {
        const val TAG = "AlloyArchivesListFragment"

        @JvmStatic
        fun newInstance(bundle: Bundle?): AlloyArchivesListFragment {
            return AlloyArchivesListFragment().apply { arguments = bundle }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.home_composition_list_fragment
    }

    override fun onBindView(view: View) {
        super.onBindView(view)
        val topBar = findViewById<TopBar>(R.id.top_bar)
        topBar.setTitle(R.string.home_composition_archives)
        topBar.addRightButton(R.string.home_composition_create_record, R.id.home_topbar_right_create)
            .setOnClickListener {
                ARouter.getInstance().build("/home/composition/create_new_record").navigation(activity)
            }
        RxBus.getDefault().toObservable("action_refresh_composition_record", String::class.java)
            .compose(RxSchedulerUtil.io_main())
            .`as`(RxLifecycleUtil.autoDisposeConverter(getLifecycleOwner()))
            .subscribe { refresh() }
    }

    override fun registerItemBinders(adapter: RAdapter) {
        adapter.register(AlloyArchivesModel::class.java, AlloyArchiveViewBinder { archive ->
            val intent = Intent()
            intent.putExtra("ext_data", archive.id)
            intent.putExtra("key_nickname", archive.name)
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        })
    }

    override fun loadData() {
        CompositionCore.getAlloyArchives(activity, TAG, page)
            .ioToMain()
            .`as`(RxLifecycleUtil.autoDisposeConverter(this))
            .subscribe({ onDataLoaded(it) }, { loadMoreHelper.loadFailed() })
    }
}
