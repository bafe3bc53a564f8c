/*
 * A click handler that switches the camera through LiveController and does nothing while the
 * camera is disabled.
 */
package com.melterio.livesdk.view.user

import android.view.View
import com.melterio.livesdk.controller.LiveController

/**
 * <pre>
 * 翻转摄像头
 * </pre>
 */
class ToggleCameraAction : (View) -> Unit {
    override fun invoke(it: View) {
        LiveController.apply {
            if (isCameraEnabled) {
                toggleCamera()
            }
        }
    }
}
