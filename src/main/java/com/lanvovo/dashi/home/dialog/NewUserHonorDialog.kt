package com.lanvovo.dashi.home.dialog

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.dialog.model.NewUserHonorModel
import com.talvavan.base.ext.loadImage
import com.talvavan.base.ext.onClick
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

/**
 * The new user's honour popup (NewUserHonorHandler): the honour's entry image, which opens the
 * honour's action, and a close button. onClose runs when the popup closes, however it closes.
 */
class NewUserHonorDialog(
    activity: FragmentActivity,
    private val model: NewUserHonorModel,
    private val onAction: () -> Unit,
    private val onClose: () -> Unit
) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.home_dialog_new_user_honor

    override fun onCreate() {
        super.onCreate()
        val image = findViewById<ImageView>(R.id.iv_honor)
        loadImage(model.bottomInfo?.bottomImgUrl, image)
        image.onClick {
            onAction.invoke()
            dismiss()
        }
        findViewById<View>(R.id.iv_close).onClick { dismiss() }
    }

    override fun onDismiss() {
        super.onDismiss()
        onClose.invoke()
    }

    companion object {
        @JvmStatic
        fun create(
            activity: FragmentActivity,
            model: NewUserHonorModel,
            onAction: () -> Unit,
            onClose: () -> Unit
        ): BasePopupView {
            return XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .asCustom(NewUserHonorDialog(activity, model, onAction, onClose))
                .show()
        }
    }
}
