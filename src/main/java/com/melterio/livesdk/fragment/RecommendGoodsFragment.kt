/*
 * Shows a list of goods in a RecyclerView, fetched from LiveRoomManager's API view model once the
 * fragment's activity is created. Tapping a goods item sends a recommend request for it, shows a
 * toast on success and then calls the dismiss callback passed to the constructor.
 */
package com.melterio.livesdk.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.R
import com.melterio.livesdk.controller.LiveRoomManager
import com.melterio.livesdk.item.EmptyItem
import com.melterio.livesdk.item.RecommendDialogGoodsItem
import com.melterio.livesdk.model.EmptyModel
import com.melterio.livesdk.model.im.IMGoodsModel
import kotlinx.android.synthetic.main.live_sdk_recommend_goods_fragment.*

class RecommendGoodsFragment(private val dismissDialogCallback: () -> Unit) : Fragment() {

    // Runs after onCreateView, so the synthetic recyclerView lookup inside the response callback
    // has an inflated layout to find.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        LiveRoomManager.apiViewModel.getGoodsList(
            1,
            LiveSdk.getSdkInterface().userInfo,
            "",
            {
                // On a failed response or null data nothing is bound, so the list stays without an
                // adapter.
                if (it.isSuccess) {
                    it.data?.apply {
                        recyclerView.layoutManager = LinearLayoutManager(activity)
                        val adapter = MultiTypeAdapter().apply {
                            // The click lambda sends the item's current isRec value along with its
                            // id.
                            register(IMGoodsModel::class.java, RecommendDialogGoodsItem(requireActivity()) { model ->
                                LiveRoomManager.apiViewModel.recommendGoods(model.id, model.isRec, {
                                    if (it.isSuccess) {
                                        // An isRec of 1 before the request shows the cancel toast;
                                        // any other value shows the success toast.
                                        if (model.isRec == 1) {
                                            LiveSdk.getSdkInterface().showToast(getString(R.string.live_room_recommend_shop_cancel_toast))
                                        } else {
                                            LiveSdk.getSdkInterface().showToast(getString(R.string.live_room_recommend_shop_success_toast))
                                        }
                                    }
                                    // Runs after every response, successful or not, so the dialog
                                    // closes on each tap.
                                    dismissDialogCallback.invoke()
                                })
                            })
                            register(EmptyModel::class.java, EmptyItem())
                        }
                        // An empty list becomes a single EmptyModel so the EmptyItem registered
                        // above draws a placeholder row.
                        if (list.isEmpty()) {
                            adapter.items = listOf(EmptyModel())
                        } else {
                            adapter.items = this.list
                        }
                        recyclerView.adapter = adapter
                    }
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passes false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.live_sdk_recommend_goods_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
