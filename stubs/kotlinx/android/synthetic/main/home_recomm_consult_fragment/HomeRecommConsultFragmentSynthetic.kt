// Stand-in for the Kotlin Android Extensions accessors of layout home_recomm_consult_fragment (the kotlinx.android.synthetic
// compiler plugin does not run here): each id the code uses, looked up with findViewById.
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.home_recomm_consult_fragment

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.lanvovo.dashi.home.R
import net.lucode.hackware.magicindicator.MagicIndicator

val Fragment.tab_layout: MagicIndicator
    get() = requireView().findViewById<MagicIndicator>(R.id.tab_layout)!!

val Fragment.view_pager: ViewPager
    get() = requireView().findViewById<ViewPager>(R.id.view_pager)!!
