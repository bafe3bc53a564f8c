/*
 * Binds the generated about-screen layout binding to the activity's root view and returns it typed
 * as a plain ViewBinding.
 */
package com.lanvovo.dashi.me.about


import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.internal.findRootView
import com.lanvovo.dashi.me.databinding.MeAboutBinding

class AboutActivityBindingFactory: (ComponentActivity) -> ViewBinding {
    override fun invoke(activity: ComponentActivity): ViewBinding {
        // A new binding is created on every call.
        return MeAboutBinding.bind(findRootView(activity))
    }
}
