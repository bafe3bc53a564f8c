// Stand-in for the Kotlin Android Extensions accessors of layout answer_guess_you_want_dialog (the kotlinx.android.synthetic
// compiler plugin does not run here): each id the code uses, looked up with findViewById.
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.answer_guess_you_want_dialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.dashi.answer.R

val View.rv_guess_you_want: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rv_guess_you_want)!!
