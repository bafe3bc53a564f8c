/*
 * Shows a red packet result. setResult fills the title and coin amount and returns the dialog for
 * chaining. When the coin value is zero or less, setResult swaps in the smaller no-win layout by
 * changing both texts, hiding count and coin, and using a smaller background. The title and amount
 * then get a vertical gradient once laid out. onBindView makes confirm run the block and then
 * close the dialog.
 */
package com.lanvovo.dashi.live.room.ui.dialog.annual

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.gcssloop.widget.RCImageView
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.live.room.NewYearResultModel
import com.talvavan.base.ext.onClick
import com.talvavan.base.ext.getResString
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils
import com.talvavan.lingjidashi.base.lib.view.BaseDialog

class RedPackResultDialog(context: Context, val block: () -> Unit) : BaseDialog(context) {
    private var claimed = false
    override fun getLayoutId(): Int {
        return R.layout.live_room_red_pack_dialog
    }

    fun setResult(newYearResultModel: NewYearResultModel): RedPackResultDialog {
        // This throws when the dialog was created with a context that leads to no Activity.
        val activity = getActivity() as Activity
        if (newYearResultModel.coin.toDouble() <= 0.00) {
            findViewById<TextView>(R.id.gain).run {
                text = activity.getResString(R.string.live_room_slowly)
                setTextSize(TypedValue.COMPLEX_UNIT_SP,20F)
            }

            findViewById<TextView>(R.id.wallet).run {
                text = activity.getResString(R.string.live_room_follow_tea_next)
                // Converts 15 dp to pixels for the top padding so the spacing is the same across
                // screen densities.
                setPadding(0, DensityUtils.dp2px(activity, 15f), 0,0)
            }
            findViewById<TextView>(R.id.count).run {
                visibility = View.GONE
            }
            findViewById<TextView>(R.id.coin).run {
                visibility = View.GONE
            }

            findViewById<RCImageView>(R.id.bg).run {
                setImageResource(R.drawable.live_room_annual_rea_pack_small_bg)
            }
        }
        // These run in both branches, so count gets the coin text even when it was hidden above.
        findViewById<TextView>(R.id.title).text = context.getString(R.string.live_room_newyear_to_you, newYearResultModel.teacherNickname)
        findViewById<TextView>(R.id.count).text = newYearResultModel.coin;


        findViewById<TextView>(R.id.title).applyGradientDelayed()
        findViewById<TextView>(R.id.count).applyGradientDelayed()
        return this
    }

    // Applied after layout so the gradient can use the measured size
    private fun TextView.applyGradientDelayed() {
        post {
            this.paint.run {
                // The start and end x are the same, so the gradient runs top to bottom; the first
                // colour holds until half the height, then blends into the second at the bottom,
                // and CLAMP keeps the end colours past that range.
                shader = LinearGradient(
                    this@applyGradientDelayed.width.toFloat(),
                    0f,
                    this@applyGradientDelayed.width.toFloat(),
                    this@applyGradientDelayed.height.toFloat(),
                    intArrayOf(
                        Color.parseColor("#F6D8AB"),
                        Color.parseColor("#F8AF62")
                    ),
                    floatArrayOf(
                        .5f, 1f
                    ),
                    Shader.TileMode.CLAMP
                )
            }
            // Changing the paint's shader does not redraw the view, so invalidate forces a draw
            // with the gradient.
            invalidate()
        }
    }

    override fun getSize(width: Int, height: Int): IntArray {
        return intArrayOf(
            ViewGroup.LayoutParams.WRAP_CONTENT
        , ViewGroup.LayoutParams.WRAP_CONTENT)
    }


    override fun onBindView(view: View) {
        // block runs before dismiss, so the callback still sees the dialog showing.
        findViewById<ImageView>(R.id.confirm).onClick {
            block()
            dismiss()
        }
    }
}
