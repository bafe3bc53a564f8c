/*
 * A click handler that asks for camera permission, then toggles the local camera and starts the
 * preview in smallVideoView when the camera ends up on. If permission is denied, it only shows a
 * toast.
 */
package com.melterio.livesdk.view.user

import android.Manifest
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.melterio.livesdk.R
import com.melterio.livesdk.controller.LiveController
import com.permissionx.guolindev.PermissionX

/**
 * <pre>
 * 开始启动预览
 * </pre>
 */
class StartPreviewAction(
    val activity: FragmentActivity,
    val view: RoomUserVideoConnectInfoView
) : (View) -> Unit {

    override fun invoke(it: View) {
        // 申请摄像头权限 开启预览
        PermissionX.init(activity)
            .permissions(Manifest.permission.CAMERA)
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    // 要考虑到取消预览的可能，这里进行开关处理
                    LiveController.apply {
                        // Flipping the state read here makes each click a toggle: true becomes
                        // false with no preview, false becomes true.
                        val enabled = isCameraEnabled
                        setCameraEnabled(!enabled, view.findViewById(R.id.smallVideoView))
                        // 开启后启动预览
                        if (isCameraEnabled) {
                            // State is checked again after setCameraEnabled, so turning the camera
                            // off never restarts the preview.
                            startLocalPreview(activity, view.findViewById(R.id.smallVideoView))
                        }
                    }
                } else {
                    // On denial LiveController is left untouched.
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.live_sdk_record_permission),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
    }
}
