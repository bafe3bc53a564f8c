/*
 * Base screen for the Scene navigation library. Once the activity exists, it hides the toolbar and
 * status bar, enables swipe, and creates a loading controller. It then runs initViews, onBindView,
 * initListeners and, unless isInitOnce is set, loadData. Subclasses supply layoutId and override
 * those hooks. Helpers push scenes with a right-slide animation, toggle view visibility and show
 * or hide loading.
 */
package com.talvavan.lingjidashi.base.lib.scene.base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bytedance.scene.Scene
import com.bytedance.scene.interfaces.PopOptions
import com.bytedance.scene.interfaces.PushOptions
import com.bytedance.scene.ui.template.AppCompatScene
import com.talvavan.lingjidashi.base.R
import com.talvavan.lingjidashi.base.lib.utils.WaitLoadingController

abstract class BaseScene: AppCompatScene(), SceneContract {

    /**
     * When a subclass sets this to true, later onActivityCreated calls skip loadData while views
     * and listeners are still set up again.
     */
    protected var isInitOnce = false

    private var mWaitLoading: WaitLoadingController? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setToolbarVisible(false)
        setStatusBarVisible(false)
        setSwipeEnabled(true)
        // The controller is created only when an activity is attached; without it, showLoading and
        // dismissLoading do nothing.
        getActivity()?.let { mWaitLoading = WaitLoadingController(it, this) }
        initViews()
        // Runs after initViews and before initListeners, so listeners can rely on views bound
        // here.
        onBindView(requireView())
        initListeners()
        if (!isInitOnce) {
            loadData()
        }
    }

    override fun getActivity(): Activity? {
        return super.getActivity()
    }

    override fun loadData() {
    }

    override fun initViews() {
    }

    override fun initListeners() {
    }

    fun getColor(resId: Int): Int {
        val activity = getActivity()
        if (activity != null) {
            return ContextCompat.getColor(activity, resId)
        }
        // With no attached activity the colour falls back to 0.
        return 0
    }

    /**
     * Pops the current scene off the navigation stack, passing base_slide_in_right and
     * base_slide_normal as the animation.
     */
    override fun initSceneTransition() {
        requireNavigationScene().pop(
            PopOptions.Builder().setAnimation(
                requireActivity(),
                R.anim.base_slide_in_right,
                R.anim.base_slide_normal
            ).build()
        )
    }

    /**
     * With isAnim false the built transition is discarded and the plain push is used; the two
     * shorter overloads always pass true.
     */
    fun pushScene(scene: Class<out Scene?>, bundle: Bundle?, isAnim: Boolean) {
        val sceneTransition = PushOptions.Builder().setAnimation(
            requireActivity(),
            R.anim.base_slide_in_right,
            R.anim.base_slide_normal
        ).build()
        if (isAnim) {
            requireNavigationScene().push(scene, bundle, sceneTransition)
        } else {
            requireNavigationScene().push(scene, bundle)
        }
    }

    fun pushScene(scene: Class<out Scene>) {
        pushScene(scene, null, true)
    }

    fun pushScene(scene: Class<out Scene?>, bundle: Bundle) {
        pushScene(scene, bundle, true)
    }


    /**
     * 显示loading
     */
    fun showLoading() {
        mWaitLoading?.show()
    }

    /**
     * 结束loading
     */
    fun dismissLoading() {
        mWaitLoading?.dismiss()
    }

    open fun makeViewsVisible(vararg views: View) {
        views.forEach {
            it.visibility = View.VISIBLE
        }
    }

    open fun makeViewsGone(vararg views: View) {
        views.forEach {
            it.visibility = View.GONE
        }
    }

    open fun makeViewsInvisible(vararg views: View) {
        views.forEach {
            it.visibility = View.INVISIBLE
        }
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View? {
        setTheme(R.style.base_scene_theme)
        // Inflated with no parent, so the root's XML layout params are not applied, and the
        // container's background is made transparent.
        val view = inflater.inflate(layoutId, null, false)
        container.background = requireSceneContext().getDrawable(R.drawable.oms_mmc_transparent)
        return view
    }
}
