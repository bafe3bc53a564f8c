// Stand-in for the Kotlin Android Extensions accessors of layout home_empty_web_activity (the kotlinx.android.synthetic
// compiler plugin does not run here): each id the code uses, looked up with findViewById.
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.home_empty_web_activity

import android.app.Activity
import android.webkit.WebView
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanvovo.dashi.home.R

val Activity.backIv: ImageView
    get() = findViewById<ImageView>(R.id.backIv)!!

val Activity.titleBar: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.titleBar)!!

val Activity.webview: WebView
    get() = findViewById<WebView>(R.id.webview)!!
