package com.lanvovo.dashi.live.room.ui.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.lanvovo.dashi.live.R
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.view.BaseDialog

class SeatUpTipsDialog(
    context: Context,
    lifecycleOwner: LifecycleOwner,
   val onRecharge: () -> Unit
) : BaseDialog(context, lifecycleOwner) {
     private var dismissBlock: (() -> Unit)? = null

    /**
     * For Java callers, which hand over the recharge action as a Runnable.
     */
    constructor(context: Context, lifecycleOwner: LifecycleOwner, onRecharge: Runnable) :
            this(context, lifecycleOwner, { onRecharge.run() })

    /**
     * The price line; the same place as setPrice.
     */
    fun setPriceText(price: String): SeatUpTipsDialog = setPrice(price)

    /**
     * Run when the dialog is closed without recharging.
     */
    fun setOnCancel(onCancel: Runnable): SeatUpTipsDialog = setDismissBlock { onCancel.run() }

    /**
     * A view of the content; the setters run before show() (as RoomTipComponent calls them), so the
     * content is created first (Dialog.create() does it once; show() then keeps it).
     */
    private fun <T : View> view(id: Int): T {
        create()
        return findViewById(id)
    }

    override fun getImplLayoutId(): Int =   R.layout.live_room_dialog_seatup_tips_dialog

    fun setTitle(title: String):SeatUpTipsDialog {
        view<TextView>(R.id.tv_title).text = title
        return this
    }

    /**
     * The title when the user asks to consult; the same place as setTitle.
     */
    fun setWantTitle(title: String): SeatUpTipsDialog = setTitle(title)

    /**
     * The dialog's message; the same place as setTips.
     */
    fun setContent(content: String): SeatUpTipsDialog = setTips(content)

    fun setTips(tips: String):SeatUpTipsDialog {
        view<TextView>(R.id.tv_tips).visibility = View.VISIBLE
        view<TextView>(R.id.tv_tips).text = tips
        return this
    }

     fun setPrice(price: String):SeatUpTipsDialog {
         view<TextView>(R.id.money).text = price
        return this
    }

    fun setDismissBlock(block: () -> Unit):SeatUpTipsDialog {
        dismissBlock = block
        return this
    }

    fun setBottomText(title: String):SeatUpTipsDialog {
        view<TextView>(R.id.tv_bottom).text = title
        return this
    }

    /**
     * dismissBlock runs after the parent dismiss, including when the close icon is tapped.
     */
    override fun dismiss() {
        super.dismiss()
        dismissBlock?.invoke()
    }

    /**
     * Width is 80% of the given width, e.g. 1080 gives 864; height wraps the content.
     */
    override fun calcSize(width: Int, height: Int): IntArray {
        return intArrayOf((width * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onBindView(view: View) {
            findViewById<TextView>(R.id.tv_bottom)!!.onClick { onRecharge.invoke() }
            findViewById<ImageView>(R.id.iv_close)!!.onClick { dismiss()  }
        val tipsArray = context.resources.getStringArray(R.array.live_room_recharge_tip)
        setTipTexts(tipsArray)
    }

    /**
     * Each string goes into the second child of the matching row in ll_tips. The array must not
     * hold more entries than there are rows, or the cast on the missing row fails.
     */
    private fun setTipTexts(strings: Array<String>){
        for (index in strings.indices){
            val view = findViewById<LinearLayout>(R.id.ll_tips).getChildAt(index)
            ((view as LinearLayout).getChildAt(1) as TextView).text = strings[index]
        }
    }


}
