// Stand-in for the Kotlin Android Extensions accessors of layout live_sdk_room_anchor_wheat_view (the kotlinx.android.synthetic
// compiler plugin does not run here): each id the code uses, looked up with findViewById.
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.live_sdk_room_anchor_wheat_view.view

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.melterio.livesdk.R

val View.seat_queue_list: RecyclerView
    get() = findViewById<RecyclerView>(R.id.seat_queue_list)!!

val View.seat_up_list_more: ImageView
    get() = findViewById<ImageView>(R.id.seat_up_list_more)!!
