/*
 * Keeps one shared ZegoVideoConfig for the whole process and builds it lazily from the screen size
 * of the activity passed to setActivity. setActivity should come before the first read of
 * videoConfig, because the default size is taken from whatever activity is held at that moment.
 * The manager observes that activity's lifecycle. Its onDestroy drops both the activity and the
 * config, so the next read builds the config again.
 */
package com.lanvovo.dashi.live.room.video

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils
import im.zego.zegoexpress.entity.ZegoVideoConfig

class VideoConfigManager private constructor() : DefaultLifecycleObserver {
    private var activity: FragmentActivity? = null
    /**
     * 视频配置，宽高根据自己的需求调整，
     */
    private var config: ZegoVideoConfig? = null

    /**
     * 未设置时按屏幕尺寸初始化
     */
    var videoConfig: ZegoVideoConfig
        get() {
            // The config is built on the first read and again after release. A config stored
            // through the setter is returned unchanged until the next release.
            if (config == null) {
                initConfig()
            }
            return config!!
        }
        set(VideoConfig) {
            config = VideoConfig
        }

    private fun initConfig() {
        val videoConfig = ZegoVideoConfig()
        // Capture and encode sizes are both set to the screen height and width reported for the
        // held activity.
        videoConfig.captureHeight = DensityUtils.getScreenHeight(activity)
        videoConfig.captureWidth = DensityUtils.getScreenWidth(activity)
        videoConfig.encodeHeight = DensityUtils.getScreenHeight(activity)
        videoConfig.encodeWidth = DensityUtils.getScreenWidth(activity)
        videoConfig.fps = 15
        videoConfig.bitrate = 3000
        config = videoConfig
    }

    /**
     * Runs only from onDestroy of an observed lifecycle. A config set by the setter is discarded
     * here as well.
     */
    private fun release() {
        activity = null
        config = null
    }

    /**
     * Each call adds this manager as an observer of the given activity's lifecycle, so that
     * activity's destruction resets the state.
     */
    fun setActivity(activity: FragmentActivity) {
        this.activity = activity
        activity?.lifecycle?.addObserver(this)
    }

    companion object {
        private var instance: VideoConfigManager? = null

        @JvmStatic
        val sharedInstance: VideoConfigManager
            get() {
                // Created on first access and kept for the life of the process. release clears the
                // fields, but the instance stays.
                if (instance == null) instance = VideoConfigManager()

                return instance!!
            }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        release()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }
}
