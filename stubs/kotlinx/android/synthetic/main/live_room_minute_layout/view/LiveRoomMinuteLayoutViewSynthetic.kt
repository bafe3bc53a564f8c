// Stand-in for the Kotlin Android Extensions accessors of layout live_room_minute_layout (the kotlinx.android.synthetic
// compiler plugin does not run here): each id the code uses, looked up with findViewById.
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.live_room_minute_layout.view

import android.view.View
import android.widget.TextView
import com.lanvovo.dashi.live.R

val View.add: TextView
    get() = findViewById<TextView>(R.id.add)!!

val View.minute: TextView
    get() = findViewById<TextView>(R.id.minute)!!

val View.reduce: TextView
    get() = findViewById<TextView>(R.id.reduce)!!
