// Stand-in for the Kotlin Android Extensions accessors of layout live_room_one_to_one_consult_tips_dialog (the kotlinx.android.synthetic
// compiler plugin does not run here): each id the code uses, looked up with findViewById.
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.live_room_one_to_one_consult_tips_dialog.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lanvovo.dashi.live.R

val View.iv_close: ImageView
    get() = findViewById<ImageView>(R.id.iv_close)!!

val View.ll_tips: LinearLayout
    get() = findViewById<LinearLayout>(R.id.ll_tips)!!

val View.tv_bottom: TextView
    get() = findViewById<TextView>(R.id.tv_bottom)!!

val View.money: TextView
    get() = findViewById<TextView>(R.id.money)!!
