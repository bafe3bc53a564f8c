package com.talvavan.lingjidashi.base.lib.scene.base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bytedance.scene.Scene
import com.bytedance.scene.interfaces.Wwwwwwwwwwwwwwwwwwwwwwwwwwwww_2
import com.bytedance.scene.ui.template.AppCompatScene
import com.talvavan.lingjidashi.base.R
import com.talvavan.lingjidashi.base.lib.utils.WaitLoadingController

abstract class BaseScene: AppCompatScene(), SceneContract {

    protected var isInitOnce = false

    private var mWaitLoading: WaitLoadingController? = null

    override fun Illlllllllllllllllllllll(savedInstanceState: Bundle?) {
        super.Illlllllllllllllllllllll(savedInstanceState)
        Llllllllll(false)
        Ooo(false)
        Ooooooooo(true)
        // With no activity the controller stays null, and showLoading and dismissLoading then do
        // nothing.
        getActivity()?.let { mWaitLoading = WaitLoadingController(it, this) }
        initViews()
        // Views and listeners are set up before loadData, so data arrives into a ready hierarchy.
        onBindView(Illlllllllllllllllllllllll())
        initListeners()
        // isInitOnce lets a subclass skip loadData here; this class only ever leaves it false.
        if (!isInitOnce) {
            loadData()
        }
    }

    override fun getActivity(): Activity? {
        return Kkkkkkkkkkkkkk()
    }

    override fun loadData() {
    }

    override fun initViews() {
    }

    override fun initListeners() {
    }

    /**
     * Falls back to 0, a fully transparent colour, when the scene has no activity.
     */
    fun getColor(resId: Int): Int {
        val activity = getActivity()
        if (activity != null) {
            return ContextCompat.getColor(activity, resId)
        }
        return 0
    }

    override fun initSceneTransition() {
        IIllllllll().Sssss(
            com.bytedance.scene.interfaces.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2().Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(
                Ill(),
                R.anim.base_slide_in_right,
                R.anim.base_slide_normal
            ).Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww()
        )
    }

    /**
     * The transition is built on every call but used only when isAnim is true.
     */
    fun pushScene(scene: Class<out Scene?>, bundle: Bundle?, isAnim: Boolean) {
        val sceneTransition = Wwwwwwwwwwwwwwwwwwwwwwwwwwwww_2.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2().Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(
            Ill(),
            R.anim.base_slide_in_right,
            R.anim.base_slide_normal
        ).Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww()
        if (isAnim) {
            IIllllllll().Ooooo(scene, bundle, sceneTransition)
        } else {
            IIllllllll().Oooooo(scene, bundle)
        }
    }

    /**
     * Defaults to no arguments and an animated push.
     */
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

    override fun Ooooo(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View? {
        O0000000000(R.style.base_scene_theme)
        // With a null root, layout_* attributes on the layout's root view are ignored.
        val view = inflater.inflate(getLayoutId(), null, false)
        container.background = Kkkkkkk().getDrawable(R.drawable.oms_mmc_transparent)
        return view
    }
}
