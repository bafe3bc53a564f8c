/*
 * A fragment showing recommended courses inside a dialog. onCreateView inflates the layout, and
 * onActivityCreated asks LiveController.apiViewModel for the class list. On a successful result
 * with data, it builds a MultiTypeAdapter with a course row type and an empty placeholder type.
 * Tapping a course sends a class card to the current IM group, then calls the host's dismiss
 * callback.
 */
package com.melterio.livesdk.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.melterio.livesdk.R
import com.melterio.livesdk.controller.ImController
import com.melterio.livesdk.controller.LiveController
import com.melterio.livesdk.item.EmptyItem
import com.melterio.livesdk.item.RecommendDialogCourseItem
import com.melterio.livesdk.model.EmptyModel
import com.melterio.livesdk.model.im.IMClassModel

class RecommendCourseFragment(private val dismissDialogCallback: () -> Unit) : Fragment() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The callback acts only on success with non-null data; otherwise the RecyclerView keeps
        // no adapter.
        LiveController.apiViewModel.loadClassList(1){
            if (it.isSuccess) {
                it.data?.let { data ->
                    requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
                        layoutManager = LinearLayoutManager(activity)
                        // A new adapter and layout manager are set each time a successful result
                        // arrives.
                        adapter = MultiTypeAdapter().apply {
                            // The lambda's it is the tapped course; mIMRoomInfoModel!! throws if
                            // room info is null at tap time.
                            register(
                                IMClassModel::class.java,
                                RecommendDialogCourseItem(requireActivity()) {
                                    //发送课程卡片
                                    ImController.sendClassCard(
                                        requireActivity(),
                                        LiveController.sendUserModel,
                                        it,
                                        LiveController.mIMRoomInfoModel!!.imGroupId
                                    )
                                    // The dismiss callback runs right after sendClassCard returns.
                                    dismissDialogCallback()
                                }
                            )
                            // Registering EmptyModel lets the placeholder row render, because
                            // MultiTypeAdapter needs a binder for each item class.
                            register(EmptyModel::class.java, EmptyItem())
                            // An empty list becomes a single EmptyModel, so EmptyItem shows
                            // instead of a blank list.
                            if (data.list.isEmpty()) {
                                items = listOf(EmptyModel())
                            } else {
                                items = data.list
                            }

                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.live_sdk_recommend_course_fragment, container, false)
    }

    /**
     * Only delegates to super; there is no extra cleanup here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
