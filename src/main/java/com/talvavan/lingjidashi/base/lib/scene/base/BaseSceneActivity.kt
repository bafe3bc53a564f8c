/*
 * Hosts a navigation stack of scenes in place of a layout. Subclasses supply the root scene class
 * and whether its state is restored. onCreate builds a SceneDelegate from them, and back presses
 * go to that delegate first.
 */
package com.talvavan.lingjidashi.base.lib.scene.base

import android.os.Bundle

import com.bytedance.scene.Scene
import com.bytedance.scene.NavigationSceneUtility
import com.bytedance.scene.SceneDelegate
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity

abstract class BaseSceneActivity : BaseLingJiActivity() {
    private var mDelegate: SceneDelegate? = null

    protected abstract fun isSceneCached(): Boolean
    protected abstract fun getSceneClass(): Class<out Scene>

    override fun getLayoutId(): Int {
        return -1
    }

    // The scene gets the first chance to consume the back press
    override fun onBackPressedSupport() {
        // Relies on onCreate having set mDelegate first; the !! throws if it is still null.
        if (!mDelegate!!.onBackPressed()) {
            super.onBackPressedSupport()
        }
    }

    // Builds the scene delegate, passing the intent extras along when present
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = intent?.extras
        mDelegate = if (bundle == null) {
            // With no extras the root scene gets no arguments. Both branches pass the same restore
            // flag from isSceneCached.
            NavigationSceneUtility.setupWithActivity(this, getSceneClass())
                .supportRestore(this.isSceneCached())
                .build()
        } else {
            NavigationSceneUtility.setupWithActivity(this, getSceneClass())
                .rootSceneArguments(bundle)
                .supportRestore(this.isSceneCached())
                .build()
        }
    }
}
