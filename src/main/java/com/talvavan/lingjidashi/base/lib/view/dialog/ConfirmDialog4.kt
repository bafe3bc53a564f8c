package com.talvavan.lingjidashi.base.lib.view.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.R
import com.talvavan.lingjidashi.base.lib.view.BaseDialog
import mmc.image.ImageLoader

/**
 * An icon, a title, a description, a confirm button that runs confirmAction and a cancel button
 * that reports to the OnConfirmListener (or just closes). Values set before the views are bound are
 * applied in onBindView.
 */
class ConfirmDialog4(context: Context, lifecycleOwner: LifecycleOwner, val confirmAction: () -> Unit) :
    BaseDialog(context, lifecycleOwner) {

    interface OnConfirmListener {
        fun onClick(string: String)
    }

    private var iconResId: Int = 0
    private var imageUrl: String? = null
    private var title: String? = null
    private var buttonText: String? = null
    private var description: String? = null
    private var cancelText: String? = null
    private var listener: OnConfirmListener? = null

    private var imageView: ImageView? = null
    private var titleView: TextView? = null
    private var contentView: TextView? = null
    private var confirmView: TextView? = null
    private var cancelView: TextView? = null

    fun setIconResId(res: Int): ConfirmDialog4 {
        iconResId = res
        imageView?.setImageResource(res)
        return this
    }

    fun setImageUrl(imgUrl: String): ConfirmDialog4 {
        imageUrl = imgUrl
        imageView?.let { ImageLoader.getInstance().load(context, imgUrl, it, -1) }
        return this
    }

    fun setTitle(text: String): ConfirmDialog4 {
        title = text
        titleView?.text = text
        return this
    }

    fun setButtonText(text: String): ConfirmDialog4 {
        buttonText = text
        confirmView?.text = text
        return this
    }

    fun setDescription(text: String): ConfirmDialog4 {
        description = text
        contentView?.text = text
        return this
    }

    fun setCancelText(text: String): ConfirmDialog4 {
        cancelText = text
        cancelView?.text = text
        return this
    }

    fun setOnConfirmListener(listener: OnConfirmListener): ConfirmDialog4 {
        this.listener = listener
        return this
    }

    override fun onBindView(view: View) {
        super.onBindView(view)
        imageView = findViewById<ImageView>(R.id.img)
        titleView = findViewById<TextView>(R.id.title)
        contentView = findViewById<TextView>(R.id.content)
        confirmView = findViewById<TextView>(R.id.confirm)
        cancelView = findViewById<TextView>(R.id.cancel)
        if (iconResId != 0) {
            imageView?.setImageResource(iconResId)
        }
        imageUrl?.let { url -> imageView?.let { ImageLoader.getInstance().load(context, url, it, -1) } }
        title?.let { titleView?.text = it }
        buttonText?.let { confirmView?.text = it }
        description?.let { contentView?.text = it }
        cancelText?.let { cancelView?.text = it }
        confirmView?.onClick {
            confirmAction()
            this@ConfirmDialog4.dismiss()
        }
        cancelView?.onClick {
            val l = listener
            if (l != null) {
                l.onClick(cancelView?.text?.toString() ?: "")
            } else {
                this@ConfirmDialog4.dismiss()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.base_dialog_comfirm4
    }

    override fun getLayoutSize(width: Int, height: Int): IntArray {
        return intArrayOf(-2, -2)
    }
}
