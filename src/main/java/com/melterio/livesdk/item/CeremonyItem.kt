/*
 * Binds IMCeremonyModel entries in a recycler list to the ceremony row layout, which stays as
 * inflated because bind sets no view content.
 */
package com.melterio.livesdk.item

import android.content.Context
import com.melterio.livesdk.R
import com.melterio.livesdk.model.im.IMCeremonyModel
import com.melterio.livesdk.view.rv.LayoutItemBinder
import com.melterio.livesdk.view.rv.RViewHolder

class CeremonyItem(val context: Context) : LayoutItemBinder<IMCeremonyModel>() {
    override fun getLayoutId(): Int {
        return R.layout.live_sdk_ceremony_item
    }

    override fun bind(holder: RViewHolder, item: IMCeremonyModel) {

    }

}
