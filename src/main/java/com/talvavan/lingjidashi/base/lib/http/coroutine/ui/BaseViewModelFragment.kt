package com.talvavan.lingjidashi.base.lib.http.coroutine.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment

/**
 * 使用了ViewModel的Fragment基类: the ViewModel comes from createViewModel once, and
 * observeViewModel subscribes to it before the view hooks run.
 */
abstract class BaseViewModelFragment<VM : ViewModel> : BaseLingJiFragment() {

    private var viewModel: VM? = null

    abstract fun createViewModel(): VM

    fun getViewModel(): VM = viewModel ?: createViewModel().also { viewModel = it }

    open fun observeViewModel() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getViewModel()
        observeViewModel()
        super.onViewCreated(view, savedInstanceState)
    }
}
