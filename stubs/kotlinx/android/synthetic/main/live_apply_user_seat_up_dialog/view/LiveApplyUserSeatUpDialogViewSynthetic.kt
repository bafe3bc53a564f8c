// Stand-in for the Kotlin Android Extensions accessors of layout live_apply_user_seat_up_dialog (the kotlinx.android.synthetic
// compiler plugin does not run here): each id the code uses, looked up with findViewById.
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.live_apply_user_seat_up_dialog.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lanvovo.dashi.live.R

val View.avatar: ImageView
    get() = findViewById<ImageView>(R.id.avatar)!!

val View.cancel: TextView
    get() = findViewById<TextView>(R.id.cancel)!!

val View.confirm: TextView
    get() = findViewById<TextView>(R.id.confirm)!!

val View.content: TextView
    get() = findViewById<TextView>(R.id.content)!!
