/*
 * Binds a plain text chat message and makes the text tappable as a link when it looks like a web
 * address.
 */
package com.melterio.livesdk.item

import androidx.fragment.app.FragmentActivity
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.R
import com.melterio.livesdk.model.im.IMTextModel
import com.talvavan.lingjidashi.base.lib.view.SmartTextView
import com.melterio.livesdk.view.rv.RViewHolder

class TextItem(context: FragmentActivity) : BaseItem<IMTextModel>(context) {

    override fun getLayoutId(): Int {
        return R.layout.live_sdk_text_item
    }

    override fun onBindViewHolder(holder: RViewHolder, item: IMTextModel) {
        super.onBindViewHolder(holder, item)
        val tvContent = holder.getView<SmartTextView>(R.id.tvContent)

        tvContent.text = item.text

        tvContent.setOnClickListener {
            // The prefix check also matches https. Any other text ignores the tap, and the whole
            // text is used as the URL, not a link found inside it.
            if (item.text.startsWith("http")) {
                LiveSdk.sdkInterface.openUrl(activity, item.text)
            }
        }
    }
}
