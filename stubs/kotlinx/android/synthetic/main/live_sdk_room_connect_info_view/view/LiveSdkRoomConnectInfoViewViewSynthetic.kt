// Stand-in for the Kotlin Android Extensions accessors of layout live_sdk_room_connect_info_view (the kotlinx.android.synthetic
// compiler plugin does not run here): each id the code uses, looked up with findViewById.
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.live_sdk_room_connect_info_view.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lanvovo.dashi.live.room.widget.SoundLevelView
import com.melterio.livesdk.R

val View.bg: View
    get() = findViewById<View>(R.id.bg)!!

val View.cl_one_to_one_consult_container: View
    get() = findViewById<View>(R.id.cl_one_to_one_consult_container)!!

val View.ivAudienceMicState: ImageView
    get() = findViewById<ImageView>(R.id.ivAudienceMicState)!!

val View.tvAnchorName: TextView
    get() = findViewById<TextView>(R.id.tvAnchorName)!!

val View.tvAudienceName: TextView
    get() = findViewById<TextView>(R.id.tvAudienceName)!!

val View.tvConnectTime: TextView
    get() = findViewById<TextView>(R.id.tvConnectTime)!!

val View.tvFreeVocTime: TextView
    get() = findViewById<TextView>(R.id.tvFreeVocTime)!!

val View.tvOneAnchorName: TextView
    get() = findViewById<TextView>(R.id.tvOneAnchorName)!!

val View.ivOneAnchorAvatar: ImageView
    get() = findViewById<ImageView>(R.id.ivOneAnchorAvatar)!!

val View.ivAnchorAvatar: ImageView
    get() = findViewById<ImageView>(R.id.ivAnchorAvatar)!!

val View.ivAudienceAvatar: ImageView
    get() = findViewById<ImageView>(R.id.ivAudienceAvatar)!!

val View.ivAudienceAvatarWear: ImageView
    get() = findViewById<ImageView>(R.id.ivAudienceAvatarWear)!!

val View.slvLeft: SoundLevelView
    get() = findViewById<SoundLevelView>(R.id.slvLeft)!!

val View.slvRight: SoundLevelView
    get() = findViewById<SoundLevelView>(R.id.slvRight)!!
