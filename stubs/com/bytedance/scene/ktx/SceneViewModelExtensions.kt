// Stand-in for ByteDance Scene (com.bytedance.scene:scene, not served by Maven): activityViewModels(), the
// activity's view model of the given class, made on first use (the activity must own a
// ViewModelStore, as a ComponentActivity does).
package com.bytedance.scene.ktx

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.scene.Scene

inline fun <reified VM : ViewModel> Scene.activityViewModels(): Lazy<VM> = lazy {
    ViewModelProvider(requireActivity() as ViewModelStoreOwner).get(VM::class.java)
}
