/*
 * Shows a paged goods list fetched through LiveRoomApi.searchGoods by page, user id and keyword.
 * The search box updates the keyword on every edit, but a request is only made on a search action
 * or on a tap of the clear button, and both of these reset to page 1. Each loaded page marks the
 * goods whose id matches the one passed in "ext_data" as recommended before handing the page to
 * the base class. Tapping an item returns it to the calling activity under "extra_recommend_goods"
 * with RESULT_OK and closes that activity.
 */
package com.lanvovo.dashi.live.room.ui.fragment.recommend

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.scene.utlity.SoftInputUtility
import com.lanvovo.dashi.live.LiveRoomApi
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.live.room.ui.fragment.recommend.item.RoomGoodsViewBinder
import com.lanvovo.dashi.livestream.model.IMGoodsModel
import com.talvavan.base.ext.bindLifecycle
import com.talvavan.base.ext.ioToMain
import com.talvavan.base.ext.onClick
import com.talvavan.base.ext.showToast
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment
import com.talvavan.lingjidashi.base.lib.core.UserCenter
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.list.RAdapter

/**
 * 直播间内商品推荐列表
 */
class RoomRecommendGoodsFragment : BaseRvFragment() {
    /**
     * Search filter sent with every request; afterTextChanged keeps it equal to the box text, and
     * the clear button also resets it.
     */
    private var keyword = ""
    /**
     * Id read from the "ext_data" argument in initData; while it is empty, no item gets marked.
     */
    private var selectedGoodsId = ""

    /** 搜索框 */
    private var searchText: EditText? = null

    /** 清除 */
    private var clearInput: ImageView? = null

    /*************************************  private ***************************************/
    private fun onGoodsLoaded(model: HttpModel<HttpListModel<IMGoodsModel>>) {
        // Page 1 replaces the list and later pages append to it; because a search and a clear both
        // set page to 1, old results are dropped first.
        if (page == 1) {
            items.clear()
        }
        if (!TextUtils.isEmpty(selectedGoodsId)) {
            val data = model.data
            // Only the first matching item in the loaded page is marked, because the loop breaks
            // on the match.
            for (good in data.list) {
                if (good.id == selectedGoodsId) {
                    good.setIsRec(1)
                    break
                }
            }
        }
        onDataLoaded(model)
    }

    private fun onGoodsError(e: Throwable) {
        // A failure reaches the base class as a null model through the same onDataLoaded path that
        // successful loads use.
        onDataLoaded(null)
    }

    private fun bindSearchListeners() {
        searchText?.run {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    s?.run {
                        // The clear button is visible only while the box holds text.
                        if (isNotEmpty()) {
                            clearInput?.visibility = View.VISIBLE
                        } else {
                            clearInput?.visibility = View.GONE
                        }
                        keyword = toString()
                    }
                }
            })
            setOnEditorActionListener { view: TextView, actionId: Int, event: KeyEvent? ->
                when (actionId) {
                    // The unspecified action and the search action both start a search.
                    EditorInfo.IME_ACTION_UNSPECIFIED, EditorInfo.IME_ACTION_SEARCH -> {
                        if (keyword.isEmpty()) {
                            // An empty keyword shows a hint toast and makes no request.
                            getHostActivity()!!.getString(R.string.live_room_input_search_goods).showToast()
                        } else {
                            page = 1
                            loadData()
                            // The keyboard is hidden only when a search actually starts.
                            SoftInputUtility.hideSoftInputFromWindow(searchText)
                        }
                    }
                }
                // Returning false leaves the editor free to apply its default handling of the
                // action.
                false
            }
        }
    }

    /*************************************  Overrides ***************************************/
    override fun getLayoutId(): Int {
        return R.layout.live_room_recomm_goods
    }

    override fun initData() {
        super.initData()
        if (null != arguments && null != arguments?.getSerializable("ext_data")) {
            // The argument must be an IMGoodsModel, otherwise the cast throws.
            val arg: IMGoodsModel = arguments!!.getSerializable("ext_data") as IMGoodsModel
            selectedGoodsId = arg.id
        }

    }

    override fun onBindView(view: View) {
        super.onBindView(view)
        searchText = findView(R.id.search_text) as EditText?
        clearInput = findView(R.id.clear_input) as ImageView?
        recyclerView.setBackgroundColor(getColorCompat(R.color.base_line_color))
        // Clearing empties the box and the keyword and reloads from page 1, so the list returns to
        // its unfiltered request.
        clearInput?.let {
            it.onClick {
                searchText?.setText("")
                keyword = ""
                page = 1
                loadData()
            }
        }
        bindSearchListeners()
    }

    override fun loadData() {
        val api = LiveRoomApi.searchGoods(context, "TAG", page, UserCenter.getUid(),
                keyword)
        // Both outcomes are handled: results go to onGoodsLoaded and errors go to onGoodsError.
        api.ioToMain().bindLifecycle(lifecycleOwner)
                .subscribe({ model -> onGoodsLoaded(model) }, { e -> onGoodsError(e) })
    }

    override fun registerItemBinders(adapter: RAdapter) {
        // Selecting a goods item puts it into the result intent and finishes the host activity, so
        // the list is left after one choice.
        adapter.register(IMGoodsModel::class.java, RoomGoodsViewBinder {
            val intent = Intent()
            intent.putExtra("extra_recommend_goods", it)
            getHostActivity()!!.setResult(Activity.RESULT_OK, intent)
            getHostActivity()!!.finish()
        })
    }

    // 已查找过的view缓存
    val viewCache = mutableMapOf<Int, View>()

    // return view from cache if not null,otherwise invoke findViewById(int) and add result to cache//
    fun getCachedView(resId: Int): View? {
        // Looks in the cache first; on a miss it searches the root view and stores only a found
        // view.
        var ret: View? = viewCache[resId]

        if (ret == null) {
            ret = view?.findViewById(resId)

            if (ret != null) {
                viewCache[resId] = ret
            }
        }
        return ret
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops views from the destroyed hierarchy so that a recreated view does not receive stale
        // references.
        clearViewCache()
    }
}
