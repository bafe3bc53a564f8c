/*
 * Supplies the activity's default view-model factory, fetched from the activity each time it is
 * invoked.
 */
package com.melterio.livesdk.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class UserFactoryProducer(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
