// Stand-in for the Kotlin Android Extensions accessors of layout live_room_exit_room_recommend_live_dialog (the kotlinx.android.synthetic
// compiler plugin does not run here): each id the code uses, looked up with findViewById.
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.live_room_exit_room_recommend_live_dialog

import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.dashi.live.R

val View.exit: View
    get() = findViewById<View>(R.id.exit)!!

val View.zoom: View?
    get() = findViewById<View>(R.id.zoom)

val View.rv: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rv)!!

val View.recommendGroup: Group
    get() = findViewById<Group>(R.id.recommendGroup)!!
