package com.lanvovo.dashi.home.composition.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.composition.model.AlloyPlateDetailModel
import com.lanvovo.dashi.home.core.CompositionCore
import com.talvavan.base.ext.ioToMain
import com.talvavan.base.ext.loadImage
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil
import com.talvavan.lingjidashi.base.lib.view.StatusView
import com.talvavan.lingjidashi.base.lib.view.TopBar

/**
 * 合盘结果: the two people, the score and the reading of the record given as "alloyPlateId".
 */
class CompositionDetailFragment : BaseLingJiFragment() {

    companion object {
        const val TAG = "CompositionDetailFragment"

        @JvmStatic
        fun newInstance(bundle: Bundle?): CompositionDetailFragment {
            return CompositionDetailFragment().apply { arguments = bundle }
        }
    }

    private var alloyPlateId: String? = null
    private lateinit var statusView: StatusView

    override fun getLayoutId(): Int {
        return R.layout.home_composition_detail_fragment
    }

    override fun onBindView(view: View) {
        alloyPlateId = arguments?.getString("alloyPlateId")
        findViewById<TopBar>(R.id.top_bar).setTitle(R.string.home_composition_detail)
        statusView = findViewById(R.id.status_view)
        statusView.setOnRetryClickListener { loadData() }
        findViewById<Button>(R.id.btn_message).onClick {
            ARouter.getInstance().build("/home/composition/message").navigation(activity)
        }
    }

    override fun loadData() {
        statusView.showLoading()
        CompositionCore.getAlloyPlateDetail(activity, TAG, alloyPlateId)
            .ioToMain()
            .`as`(RxLifecycleUtil.autoDisposeConverter(this))
            .subscribe({ result ->
                val data = result.data
                if (result.success() && data != null) {
                    statusView.showContent()
                    bind(data)
                } else {
                    statusView.showError(result.msg ?: "")
                }
            }, { statusView.showError() })
    }

    private fun bind(data: AlloyPlateDetailModel) {
        data.leftAvatar.loadImage(findViewById<ImageView>(R.id.iv_left_avatar))
        data.rightAvatar.loadImage(findViewById<ImageView>(R.id.iv_right_avatar))
        findViewById<TextView>(R.id.tv_names).text =
            getString(R.string.home_compound_record_names, data.leftName ?: "", data.rightName ?: "")
        findViewById<TextView>(R.id.tv_score).text = getString(R.string.home_compound_score, data.score)
        findViewById<TextView>(R.id.tv_content).text = data.content ?: ""
    }
}
