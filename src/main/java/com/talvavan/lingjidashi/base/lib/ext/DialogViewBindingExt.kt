/*
 * Gives BaseDialog subclasses a lazy view-binding delegate that applies the binding function to
 * the dialog's contentView when the property is read, so contentView must exist by then.
 */
package com.talvavan.lingjidashi.base.lib.ext

import android.view.View
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import com.talvavan.lingjidashi.base.lib.view.BaseDialog

inline fun <D: BaseDialog, T : ViewBinding> D.viewBinding(
    crossinline binding: (View) -> T
): ViewBindingProperty<D, T> = LazyViewBindingProperty<D, T> { binding(contentView) }
