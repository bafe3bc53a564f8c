/*
 * Supplies the activity's view-model store, fetched from the activity each time it is invoked.
 */
package com.melterio.livesdk.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class UserStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
