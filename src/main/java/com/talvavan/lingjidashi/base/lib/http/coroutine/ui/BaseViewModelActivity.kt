/*
 * Activity base class that holds a ViewModel of type VM, which each subclass builds in
 * createViewModel.
 */
package com.talvavan.lingjidashi.base.lib.http.coroutine.ui

import android.os.Bundle
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity
import com.talvavan.lingjidashi.base.lib.http.coroutine.BaseViewModel

/**
 * 使用了ViewModel的Activity基类
 */
abstract class BaseViewModelActivity<VM : BaseViewModel> : BaseLingJiActivity() {
    protected lateinit var viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so code running inside the parent's onCreate can already
        // read the lateinit viewModel without an uninitialized-property exception.
        viewModel = createViewModel()
        super.onCreate(savedInstanceState)
    }

    abstract fun createViewModel(): VM
}
