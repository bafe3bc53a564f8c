// Stand-in for the Kotlin Android Extensions accessors of layout home_activity2_newcomer_gift_dialog (the kotlinx.android.synthetic
// compiler plugin does not run here): each id the code uses, looked up with findViewById.
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.home_activity2_newcomer_gift_dialog

import android.app.Dialog
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.dashi.home.R

val Dialog.rv_content: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rv_content)!!

val Dialog.tvConfirm: TextView
    get() = findViewById<TextView>(R.id.tvConfirm)!!
