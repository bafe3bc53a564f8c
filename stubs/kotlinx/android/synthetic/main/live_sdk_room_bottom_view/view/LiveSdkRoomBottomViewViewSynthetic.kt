// Stand-in for the Kotlin Android Extensions accessors of layout live_sdk_room_bottom_view (the kotlinx.android.synthetic
// compiler plugin does not run here): each id the code uses, looked up with findViewById.
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.live_sdk_room_bottom_view.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.melterio.livesdk.R

val View.ivShopCar: ImageView
    get() = findViewById<ImageView>(R.id.ivShopCar)!!

val View.roomBottomAnchorView: View
    get() = findViewById<View>(R.id.roomBottomAnchorView)!!

val View.roomBottomAudienceView: View
    get() = findViewById<View>(R.id.roomBottomAudienceView)!!

val View.tvComment: TextView
    get() = findViewById<TextView>(R.id.tvComment)!!
