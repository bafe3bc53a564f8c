// Stand-in for the Kotlin Android Extensions accessors of layout live_dialog_live_lottery (the kotlinx.android.synthetic
// compiler plugin does not run here): each id the code uses, looked up with findViewById.
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.live_dialog_live_lottery.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.lanvovo.dashi.live.R

val View.group_prize: Group
    get() = findViewById<Group>(R.id.group_prize)!!

val View.iv_bg: ImageView
    get() = findViewById<ImageView>(R.id.iv_bg)!!

val View.iv_cover: ImageView
    get() = findViewById<ImageView>(R.id.iv_cover)!!

val View.tv_ingot: TextView
    get() = findViewById<TextView>(R.id.tv_ingot)!!

val View.tv_losing_lottery: TextView
    get() = findViewById<TextView>(R.id.tv_losing_lottery)!!

val View.tv_receive: TextView
    get() = findViewById<TextView>(R.id.tv_receive)!!

val View.tv_tip1: TextView
    get() = findViewById<TextView>(R.id.tv_tip1)!!

val View.tv_tip2: TextView
    get() = findViewById<TextView>(R.id.tv_tip2)!!

val View.tv_tip3: TextView
    get() = findViewById<TextView>(R.id.tv_tip3)!!
