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
import com.melterio.livesdk.item.EmptyItem
import com.melterio.livesdk.model.EmptyModel
import com.melterio.livesdk.model.im.IMServerCardModel

/**
 * 推荐服务列表的默认页：服务卡片由宿主提供（LiveSdkDelegate.baseServiceFragment /
 * platformServiceFragment），宿主没有提供时这里只显示空页。选中卡片时交给 onServerSelected。
 */
class RecommendServiceFragment(private val onServerSelected: (IMServerCardModel) -> Unit = {}) : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.live_sdk_recommend_course_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = MultiTypeAdapter().apply {
                register(EmptyModel::class.java, EmptyItem())
                items = listOf(EmptyModel())
            }
        }
    }
}
