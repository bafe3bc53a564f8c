/*
 * Shows a centered popup with the model's imgSl image as its cover. Tapping the cover dismisses
 * the popup and opens the model's url through the home service. The free flag chooses which
 * tracking events fire and hides the close button. When the close button shows, it dismisses the
 * popup and finishes the host activity. show builds the popup with outside taps and back presses
 * unable to dismiss it, so the cover and the close button are the only ways out.
 */
package com.lanvovo.dashi.answer.dialog

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.answer.R
import com.lanvovo.dashi.service.home.HomeService
import com.lanvovo.dashi.service.home.MaritalStatusModel
import com.talvavan.base.ext.loadImage
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.constant.EventTracker
import com.talvavan.lingjidashi.base.lib.router.Router
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

class EmotionSubjectDialog(
    val activity: FragmentActivity,
    val maritalStatusModel: MaritalStatusModel,
    private val free: Boolean = false
) : CenterPopupView(activity) {

    /**
     * Looked up from the router on first use, which happens only when the cover is tapped.
     */
    private val mHomeService: HomeService by lazy {
        Router.getService("/homes/main") as HomeService
    }

    fun isFree() = free

    companion object {

        @JvmStatic
        @JvmOverloads
        fun show(
            activity: FragmentActivity,
            maritalStatusModel: MaritalStatusModel,
            free: Boolean = false
        ) {
            // Because both dismissals are off, a free popup with its close button hidden can be
            // left only by tapping the cover.
            val dialog = EmotionSubjectDialog(activity, maritalStatusModel, free)
            XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(dialog)
                .show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.answer_emotion_subject_dialog
    }

    override fun onCreate() {
        super.onCreate()
        if (free) {
            EventTracker.onEvent(
                "chat_room_free_tarot_windows",
                "\u54a8\u8be2\u5ba4_\u8d60\u9001\u514d\u8d39\u5854\u7f57\u5f39\u7a97"
            )
        } else {
            EventTracker.onEvent(
                "chat_room_test_windows",
                "\u54a8\u8be2\u5ba4_\u4e13\u9898\u5f39\u7a97_\u5f39\u51fa"
            )
        }
        maritalStatusModel.imgSl.loadImage(findViewById<ImageView>(R.id.iv_cover))
        val mivClose = findViewById<ImageView>(R.id.iv_close)
        // A free popup only hides the button; its click handler below is still set.
        mivClose.visibility = if (free) View.GONE else View.VISIBLE
        mivClose.onClick {
            EventTracker.onEvent(
                "chat_room_test_windows_close",
                "\u54a8\u8be2\u5ba4_\u4e13\u9898\u5f39\u7a97_\u5173\u95ed"
            )
            dismiss()
            // Closing ends the host activity as well as the popup.
            activity.finish()
        }
        findViewById<ImageView>(R.id.iv_cover).onClick {
            if (isFree()) {
                EventTracker.onEvent(
                    "chat_room_free_tarot_windows_go",
                    "\u54a8\u8be2\u5ba4_\u8d60\u9001\u514d\u8d39\u5854\u7f57\u5f39\u7a97_\u514d\u8d39\u6d4b\u7b97"
                )
            } else {
                EventTracker.onEvent(
                    "chat_room_test_windows_go",
                    "\u54a8\u8be2\u5ba4_\u4e13\u9898\u5f39\u7a97_\u6d4b\u7b97"
                )
            }
            // The activity stays open on this path, unlike the close path, while the model's url
            // is routed.
            dismiss()
            mHomeService.routerUrl(maritalStatusModel.url)
        }
    }
}
