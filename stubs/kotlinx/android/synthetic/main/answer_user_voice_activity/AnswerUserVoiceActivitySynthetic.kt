// Stand-in for the Kotlin Android Extensions accessors of layout answer_user_voice_activity (the kotlinx.android.synthetic
// compiler plugin does not run here): each id the code uses, looked up with findViewById.
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.answer_user_voice_activity

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.lanvovo.dashi.answer.R

val Activity.backIv: ImageView
    get() = findViewById<ImageView>(R.id.backIv)!!

val Activity.imageIv: ImageView
    get() = findViewById<ImageView>(R.id.imageIv)!!

val Activity.tvTopicDesc: TextView
    get() = findViewById<TextView>(R.id.tvTopicDesc)!!
