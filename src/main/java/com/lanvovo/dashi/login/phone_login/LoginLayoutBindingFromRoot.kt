/*
 * Binds the generated login layout binding to the activity's root view, as a function object that
 * returns it typed as a plain ViewBinding.
 */
package com.lanvovo.dashi.login.phone_login

import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.internal.findRootView
import com.lanvovo.dashi.login.databinding.LoginLoginLayoutBinding

class LoginLayoutBindingFromRoot: (ComponentActivity) -> ViewBinding {
    override fun invoke(activity: ComponentActivity): ViewBinding {
        // A new binding is created on every call.
        return LoginLoginLayoutBinding.bind(findRootView(activity))
    }
}
