package com.talvavan.lingjidashi.base.lib.http.coroutine.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment

/**
 * A list page (BaseRvFragment) whose data comes from a ViewModel: the ViewModel comes from
 * createViewModel once, and observeViewModel subscribes to it before the list loads.
 */
abstract class BaseViewModelRvFragment<VM : ViewModel> : BaseRvFragment() {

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
