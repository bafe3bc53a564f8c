package com.lanvovo.dashi.home.composition.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.lanvovo.dashi.home.R
import com.talvavan.base.ext.loadImage
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment
import com.talvavan.lingjidashi.base.lib.view.TopBar

/**
 * 合盘邀请: the user who invited (extras "uid", "nickname", "avatar"); accepting reads the two
 * together.
 */
class InvitedFragment : BaseLingJiFragment() {

    companion object {
        const val TAG = "InvitedFragment"

        @JvmStatic
        fun newInstance(bundle: Bundle?): InvitedFragment {
            return InvitedFragment().apply { arguments = bundle }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.home_invited_fragment
    }

    override fun onBindView(view: View) {
        findViewById<TopBar>(R.id.top_bar).setTitle(R.string.home_composition_invited)
        val uid = arguments?.getString("uid")
        arguments?.getString("avatar").loadImage(findViewById<ImageView>(R.id.iv_avatar))
        findViewById<TextView>(R.id.tv_name).text = arguments?.getString("nickname") ?: ""
        findViewById<Button>(R.id.btn_accept).onClick {
            if (!interceptLogin()) {
                inviteAlloyPlate(TAG, uid)
            }
        }
    }
}
