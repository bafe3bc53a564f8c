package com.lanvovo.dashi.home.composition.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.core.HomeApi
import com.talvavan.base.ext.ioToMain
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment
import com.talvavan.lingjidashi.base.lib.constant.EventTracker
import com.talvavan.lingjidashi.base.lib.utils.HttpUtils
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil
import com.talvavan.lingjidashi.base.lib.view.TopBar

/**
 * 心动合盘: the tool's entry page. It leads to the match, a new archive, the records and
 * messages (with the count of new messages), the friends and the other people's archives.
 */
class CompositionToolFragment : BaseLingJiFragment() {

    companion object {
        const val TAG = "CompositionToolFragment"

        @JvmStatic
        fun newInstance(bundle: Bundle?): CompositionToolFragment {
            return CompositionToolFragment().apply { arguments = bundle }
        }
    }

    private var messageNum = 0

    override fun getLayoutId(): Int {
        return R.layout.home_composition_tool_fragment
    }

    override fun onBindView(view: View) {
        findViewById<TopBar>(R.id.top_bar).setTitle(R.string.home_composition_tool)
        findViewById<TextView>(R.id.tv_match).onClick {
            ARouter.getInstance().build("/home/composition/matching_alloy_plate").with(arguments).navigation(activity)
        }
        findViewById<TextView>(R.id.tv_create).onClick {
            ARouter.getInstance().build("/home/composition/create_new_record").navigation(activity)
        }
        findViewById<TextView>(R.id.tv_records).onClick {
            EventTracker.onEvent("synastry_record_message_click", "合盘_合盘/留言入口点击")
            val bundle = Bundle()
            bundle.putInt("alloyPlateMessageNum", messageNum)
            // The messages tab opens first while there are new ones.
            bundle.putInt("key_current_index", if (messageNum > 0) 1 else 0)
            ARouter.getInstance().build("/home/composition/message").with(bundle).navigation(activity)
        }
        findViewById<TextView>(R.id.tv_friends).onClick {
            ARouter.getInstance().build("/home/composition/friend_list").navigation(activity)
        }
        findViewById<TextView>(R.id.tv_archives).onClick {
            ARouter.getInstance().build("/home/composition/other_people_record").navigation(activity)
        }
    }

    override fun onResume() {
        super.onResume()
        requestMessageNum()
    }

    private fun requestMessageNum() {
        HomeApi.getUserInviteNum(TAG)
            .ioToMain()
            .`as`(RxLifecycleUtil.bindLifecycle(this))
            .subscribe({
                if (HttpUtils.isSuccess(it) && it.data != null) {
                    messageNum = it.data.newCommentNum
                    val badge = findViewById<TextView>(R.id.tv_message_num)
                    badge.text = messageNum.toString()
                    badge.visibility = if (messageNum > 0) View.VISIBLE else View.GONE
                }
            }, {
            })
    }
}
