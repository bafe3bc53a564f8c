package com.talvavan.lingjidashi.base.lib.scene.base

import android.app.Activity
import android.view.View

/**
 * What a scene page gives its base: its layout, the binding of the inflated view, and the steps
 * run once the scene's activity exists (views, listeners, data).
 */
interface SceneContract {

    val layoutId: Int

    fun getActivity(): Activity?

    fun onBindView(view: View)

    fun initViews()

    fun initListeners()

    fun loadData()

    fun initSceneTransition()
}
