/*
 * Shows one user's introduction for an album as a single-row list. onBindView reads the album and
 * user id from the fragment arguments, and registerItemBinders passes the album to the binder that
 * draws the user row. lazyLoad then fetches that user's info. The response replaces the list
 * contents, or switches the state layout to its empty or error view.
 */
package com.lanvovo.dashi.fm.program.page

import android.view.View
import com.lanvovo.dashi.fm.FMApi
import com.lanvovo.dashi.fm.R
import com.lanvovo.dashi.fm.live.model.AlbumModel
import com.lanvovo.dashi.fm.program.page.item.IntroduceViewBinder
import com.lanvovo.dashi.service.login.User
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil
class IntroduceFragment : BaseRvFragment() {
    /**
     * Assigned in onBindView with !!, so a missing "key_uid" argument throws there and does not
     * surface later as a bad request.
     */
    lateinit var mUid: String;

    lateinit var mAlbum: AlbumModel

    companion object {
        const val TAG = "IntroduceFragment"
    }


    override fun registerItemBinders(adapter: RAdapter) {
        // Reads the lateinit mAlbum, so onBindView must have assigned it before the adapter
        // registers binders, or this throws UninitializedPropertyAccessException.
        adapter.register(User::class.java, IntroduceViewBinder(this, mAlbum))
    }

    override fun onBindView(view: View?) {
        super.onBindView(view)
        // Pull-to-refresh is turned off; the content loads only once, through lazyLoad.
        refreshLayout.setEnableRefresh(false)
        // If the arguments or "key_album" are missing, the cast of null to a non-null type throws.
        mAlbum = arguments?.getSerializable("key_album") as AlbumModel
        mUid = arguments?.getString("key_uid")!!
    }

    override fun getLayoutId(): Int {
        return R.layout.fm_program_introduce_fragment
    }

    override fun lazyLoad() {
        loadUserInfo()
    }


    private fun loadUserInfo() {
        // The result is moved to the main thread, and the subscription is tied to the fragment's
        // lifecycle.
        FMApi.getUserInfo(getHostActivity(), TAG, mUid)
                .compose(RxSchedulerUtil.ioToMain())
                .`as`(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe({ httpModel ->
                    refreshLayout.finishRefresh()
                    stateLayout.showContent()
                    items.clear()
                    // The list holds a single user entry; no user means the empty state
                    val user: User? = httpModel.data
                    if (user == null) {
                        stateLayout.showEmpty()
                    } else {
                        items.add(user)
                        listAdapter.notifyDataSetChanged()
                    }
                }, {
                    stateLayout.showError()
                })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
