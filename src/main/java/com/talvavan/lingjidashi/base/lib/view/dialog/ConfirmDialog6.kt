/*
 * A confirmation dialog that shows an image, a title and content text, whose confirm button runs
 * confirmAction and then dismisses the dialog. onBindView looks up the views from the layout, and
 * each setter returns the dialog for chaining. setTitle, setImageResource and setContent do
 * nothing if they are called before the views are bound.
 */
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

class ConfirmDialog6(context: Context, lifecycleOwner: LifecycleOwner, val confirmAction: () -> Unit) :
    BaseDialog(context, lifecycleOwner) {
    private var confirmView: TextView? = null
    private var contentView: TextView? = null
    private var imageView: ImageView? = null
    private var titleView: TextView? = null
    fun setTitle(text: String): ConfirmDialog6 {
        this.titleView?.setText(text)
        return this
    }
    fun setImageUrl(imgUrl: String): ConfirmDialog6 {
        ImageLoader.getInstance().load(context, imgUrl, this.imageView, -1);
        return this
    }
    fun setImageResource(res: Int): ConfirmDialog6 {
        this.imageView?.setImageResource(res)
        return this
    }
    fun setContent(text: String): ConfirmDialog6 {
        this.contentView?.setText(text)
        return this
    }
    override fun onBindView(view: View) {
        super.onBindView(view)
        this.imageView = findViewById<ImageView>(R.id.img)
        this.confirmView = findViewById<TextView>(R.id.confirm)
        contentView = findViewById<TextView>(R.id.content)
        this.titleView = findViewById<TextView>(R.id.title)
        // The click handler is attached only when the layout has a confirm view; it runs
        // confirmAction before dismissing.
        this.confirmView?.also { _confirmView ->
            _confirmView.onClick {
                confirmAction()
                this@ConfirmDialog6.dismiss()
            }
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.base_dialog_comfirm6
    }
    override fun getLayoutSize(width: Int, height: Int): IntArray {
        // Ignores the given width and height and always returns (-2, -2).
        return intArrayOf(-2,-2)
    }
}
