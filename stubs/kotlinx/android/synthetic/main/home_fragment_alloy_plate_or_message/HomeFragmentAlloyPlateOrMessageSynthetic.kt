// Stand-in for the Kotlin Android Extensions accessors of layout home_fragment_alloy_plate_or_message (the kotlinx.android.synthetic
// compiler plugin does not run here): each id the code uses, looked up with findViewById.
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.home_fragment_alloy_plate_or_message

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.lanvovo.dashi.home.R
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerViewPager
import net.lucode.hackware.magicindicator.MagicIndicator

val Fragment.controller_tab: MagicIndicator
    get() = requireView().findViewById<MagicIndicator>(R.id.controller_tab)!!

val Fragment.iv_back: ImageView
    get() = requireView().findViewById<ImageView>(R.id.iv_back)!!

val Fragment.status_bar: View
    get() = requireView().findViewById<View>(R.id.status_bar)!!

val Fragment.view_pager: ControllerViewPager
    get() = requireView().findViewById<ControllerViewPager>(R.id.view_pager)!!
