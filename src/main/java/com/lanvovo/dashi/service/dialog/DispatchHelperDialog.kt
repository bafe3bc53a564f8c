/*
 * Shows a centered popup with a cover image from the path model and a teacher avatar, plus a close
 * button and a receive-now button. Callers go through the static show, which turns off dismissal
 * on outside touch, so the popup closes only through its buttons or dismiss(). Close runs the
 * cancel callback and receive runs the confirm callback, and both then dismiss.
 */
package com.lanvovo.dashi.service.dialog

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.service.R
import com.lanvovo.dashi.service.answer.model.NewPathModel
import com.talvavan.base.ext.loadImage
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.view.LImageView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

class DispatchHelperDialog(
    private val activity: FragmentActivity,
    private val teacherAvatar:String,
    private val data: NewPathModel,
    private val confirmBlock: () -> Unit,
    private val cancelBlock: () -> Unit,
) : CenterPopupView(activity){


    companion object {
        @JvmStatic
        fun show(
            activity: FragmentActivity,
            teacherAvatar: String,
            data: NewPathModel,
            confirmBlock: () -> Unit,
            cancelBlock: () -> Unit,
        ) {
            XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .asCustom(
                    DispatchHelperDialog(
                        activity,
                        teacherAvatar,
                        data,
                        confirmBlock,
                        cancelBlock,
                    )
                )
                .show()
        }

    }

    override fun onCreate() {
        super.onCreate()
        data.chatPopImage.loadImage(findViewById<ImageView>(R.id.iv_cover))
        teacherAvatar.loadImage(findViewById<LImageView>(R.id.iv_avatar))
        findViewById<ImageView>(R.id.iv_close).onClick {
            cancelBlock.invoke()
            dismiss()

        }
        findViewById<TextView>(R.id.tv_receive_now).onClick {
           // When protocol is null the tap still dismisses the popup but runs neither callback.
           if (data.protocol!=null){
               confirmBlock.invoke()

           }
            dismiss()
        }

    }

    /**
     * The view ids looked up in onCreate come from this layout.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.service_dialog_dispatch_helper
    }
}
