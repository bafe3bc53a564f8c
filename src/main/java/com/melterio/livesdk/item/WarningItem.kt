/*
 * Binds an entry warning message into its text view and shows the civilized-pledge label only when
 * the model asks for it. Tapping that label passes a fixed page address and the holding activity
 * to the SDK's share method.
 */
package com.melterio.livesdk.item

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.R
import com.melterio.livesdk.model.im.IMEnterWarningModel
import com.melterio.livesdk.view.rv.LayoutItemBinder
import com.melterio.livesdk.view.rv.RViewHolder

class WarningItem(val context: FragmentActivity) : LayoutItemBinder<IMEnterWarningModel>() {
    override fun getLayoutId(): Int {
        return R.layout.live_sdk_warning_item
    }

    override fun onBindViewHolder(holder: RViewHolder, item: IMEnterWarningModel) {
        val tvLiveCivilizedPledge = holder.getView(R.id.tvLiveCivilizedPledge) as TextView
        (holder.getView(R.id.tvContent) as TextView).text = item.msg
        // GONE is used rather than INVISIBLE so that the hidden label takes up no space in the
        // row.
        tvLiveCivilizedPledge.visibility = if (item.isShowLiveCivilizedPledge) View.VISIBLE else View.GONE

        tvLiveCivilizedPledge.setOnClickListener {
            LiveSdk.sdkInterface.showShare(context, "https://m.host.example/live/articleShare?article_id=1715")
        }
    }
}
