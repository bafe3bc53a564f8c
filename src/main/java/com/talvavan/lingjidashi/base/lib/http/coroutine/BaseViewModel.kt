package com.talvavan.lingjidashi.base.lib.http.coroutine

import androidx.lifecycle.ViewModel

/**
 * Base of the ViewModels that run their requests in viewModelScope, so pending requests end
 * when the ViewModel is cleared.
 */
abstract class BaseViewModel : ViewModel()
