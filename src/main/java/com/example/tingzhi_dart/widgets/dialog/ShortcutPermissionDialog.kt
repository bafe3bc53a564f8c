/*
 * Shows a bottom-sheet popup that plays an animated guide image and has one button. Tapping the
 * button calls start() on a RuntimeSettingPage built from the same context, then closes the popup.
 * The companion show() is the entry point: it wraps a new instance in an XPopup builder and
 * displays it.
 */
package com.example.tingzhi_dart.widgets.dialog

import android.content.Context
import com.bumptech.glide.Glide
import com.example.tingzhi_dart.R
import com.example.tingzhi_dart.databinding.ShortcutPermissionDialogBinding
import com.example.tingzhi_dart.widgets.permission.RuntimeSettingPage
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView

class ShortcutPermissionDialog(private val mContext: Context): BottomPopupView(mContext) {
    private lateinit var binding: ShortcutPermissionDialogBinding

    companion object{
        fun show(context: Context){
            XPopup.Builder(context).asCustom(ShortcutPermissionDialog(context))
                .show()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // binding is lateinit, so nothing may touch it before this line. popupImplView holds the
        // layout that getImplLayoutId() names.
        binding = ShortcutPermissionDialogBinding.bind(popupImplView)

        Glide.with(mContext)
            .asGif()
            .load("https://cdn.example/image/dcbb593b8d6dbdf3aa99cc3b9f2a4556-468x378.gif")
            .into(binding.ivGuide)

        binding.tvApply.setOnClickListener {
            RuntimeSettingPage(mContext).start()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.shortcut_permission_dialog
    }

}
