/*
 * Shows a card image at a fixed 375 by 667 dp and opens a detail page from one band of it. show
 * loads the image and stores the URL the touch listener later routes to. A press inside that band
 * goes through the home service and closes the dialog.
 */
package com.lanvovo.dashi.live.room.ui.dialog.annual

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.service.home.HomeService
import com.talvavan.lingjidashi.base.lib.router.Router
import com.talvavan.lingjidashi.base.lib.view.BaseDialog
import mmc.image.ImageLoader
import oms.mmc.util.ScreenUtil

class ShareCardDialog(context: Context) : BaseDialog(context) {

    override fun getLayoutId(): Int {
        return R.layout.live_room_newyear_share_card_dialog
    }

    private var detailUrl = ""

    fun show(imageUrl: String,detailUrl:String): ShareCardDialog {
        this.detailUrl = detailUrl
        ImageLoader.getDefaultHelper().displayImage(getActivity(), imageUrl,
            findViewById<ImageView>(R.id.img), 0);
        return this
    }

    override fun getSize(width: Int, height: Int): IntArray {
        // Both sizes go from dp to pixels, so the card keeps its proportions on any density.
        return intArrayOf(
            ScreenUtil.getPxByDpi(getActivity(), 375F),
            ScreenUtil.getPxByDpi(getActivity(), 667F))
    }



    @SuppressLint("ClickableViewAccessibility")
    override fun onBindView(view: View) {
        findViewById<ImageView>(R.id.img).setOnTouchListener { v, event ->
            // Only a press inside the band between 3/5 and 4/5 of the image height opens the detail page
            if (event.y > findViewById<ImageView>(R.id.img).height / 5 * 3
                &&  event.y < findViewById<ImageView>(R.id.img).height / 5 * 4
                &&
                MotionEvent.ACTION_DOWN == event.action) {
                (Router.getService("/homes/main") as? HomeService)?.routerUrl(detailUrl)
                dismiss()
            }
            // Returning false leaves the event unconsumed, so the image's own touch handling still
            // receives it.
            return@setOnTouchListener false
        }
    }
}
