/*
 * Shows a red-packet SVGA animation in a live-room overlay, taking one of two paths depending on
 * the duration passed to show. With 5 seconds or less, the red packet plays at once, is tappable
 * at once, and hides itself after that many seconds. With a longer duration, a countdown plays
 * first. The view switches to the red packet after 4 seconds and becomes tappable after 5, and
 * auto-hide is counted from the switch. bindViews and setPlayer must run before show, because show
 * dereferences the animation view and reads its context.
 */
package com.lanvovo.dashi.live.room.widget.animation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.live.R
import com.talvavan.base.ext.ioToMain
import com.talvavan.base.ext.bindLifecycle
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.constant.EventTracker
import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry
import com.talvavan.lingjidashi.base.lib.utils.RxUtil
import com.talvavan.lingjidashi.base.lib.utils.animation.SVGAAnimationPlayer
import com.opensource.svgaplayer.SVGAImageView
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * block runs once, when the user taps the red packet.
 */
class LocalAnimationBlock(
        animationRegistry: AnimationLayerHelper,
        val block: () -> Unit
) : AnimationBlock(animationRegistry) {

    /**
     * Set true when the countdown path starts and false after a tap; the 4-second switch schedules
     * auto-hide only while it is still true.
     */
    private var visible: Boolean = false

    private var enabled = true

    /**
     * Auto-hide timer; cancelled on tap so the block is not hidden by the timer after a tap.
     */
    private var delayDisposable: Disposable? = null

    /**
     * Countdown-to-red-packet switch timer, used only on the longer-duration path.
     */
    private var startDisposable: Disposable? = null

    /**
     * Timer that makes the red packet tappable 5 seconds into the countdown path.
     */
    private var loopDisposable: Disposable? = null

    private var rootView: View? = null

    private var animationView: SVGAImageView? = null

    private var player: SVGAAnimationPlayer? = null

    private fun getActivity(): FragmentActivity {
        // Throws unless bindViews found the view and its context is a FragmentActivity.
        return animationView!!.context as FragmentActivity
    }

    private fun registerCloseReceiver() {
        // Registered only after a tap, so the named broadcast hides the block once the tap's
        // result has been handled.
        val filter: BroadcastReceiver =
                object : BroadcastReceiver() {
                    override fun onReceive(
                            context: Context,
                            intent: Intent
                    ) {
                        hide()
                    }
                }
        // 收到关闭广播时隐藏动画
        BroadcastRegistry(getActivity()).register(filter, "closeShakeDownSuccessDialog")
    }

    override fun show(duration: Int) {
        // For example, duration 3 plays the red packet now and hides it at 3 s; duration 10 shows
        // the countdown, switches at 4 s, is tappable from 5 s and hides at 14 s.
        if (duration <= 5) {
            rootView?.visibility = View.VISIBLE
            // Set before play so the red packet runs a single time.
            animationView?.loops = 1
            player?.play(REDPACK_FILE, animationView!!, null)
            animationView?.onClick {
                EventTracker.onEvent(
                        "liveroom_red_envelope_dynamic_effect",
                        "直播间_红包雨动效"
                )
                // Removing the listener first keeps a second tap from running block again.
                animationView?.setOnClickListener(null)
                delayDisposable?.dispose()
                loopDisposable?.dispose()
                block()
                visible = false
                registerCloseReceiver()
            }
            // All timers are bound to the activity's lifecycle and delivered on the main thread.
            delayDisposable =
                    RxUtil.delayed(duration.toLong(), TimeUnit.SECONDS)
                            .ioToMain()
                            .bindLifecycle(getActivity())
                            .subscribe { hide() }
        } else {
            // The root stays hidden until the countdown actually starts, through onStart.
            player?.playWithCallback(
                    COUNTDOWN_FILE,
                    animationView!!,
                    object : SVGAAnimationPlayer.PlayCallback() {
                        override fun onStart() {
                            rootView?.visibility = View.VISIBLE
                        }

                        override fun onRepeat() {}

                        override fun onComplete() {}
                    }
            )

            visible = true

            // 4秒后切换为红包动画
            startDisposable =
                    RxUtil.delayed(4, TimeUnit.SECONDS)
                            .ioToMain()
                            .bindLifecycle(getActivity())
                            .subscribe {
                                // Disposes this timer's own subscription once it has fired.
                                startDisposable?.dispose()
                                animationView?.loops = 1
                                player?.play(
                                        REDPACK_FILE,
                                        animationView!!,
                                        null
                                )
                                if (visible) {
                                    delayDisposable =
                                            RxUtil.delayed(
                                                    duration.toLong(),
                                                    TimeUnit.SECONDS
                                            )
                                                    .ioToMain()
                                                    .bindLifecycle(getActivity())
                                                    .subscribe { hide() }
                                }
                            }

            // 5秒后红包可点击
            loopDisposable =
                    RxUtil.delayed(5, TimeUnit.SECONDS)
                            .ioToMain()
                            .bindLifecycle(getActivity())
                            .subscribe {
                                // Same tap handling as the short path, so both paths track, cancel
                                // timers and run block the same way.
                                animationView?.onClick {
                                    EventTracker.onEvent(
                                            "liveroom_red_envelope_dynamic_effect",
                                            "直播间_红包雨动效"
                                    )
                                    animationView?.setOnClickListener(null)
                                    delayDisposable?.dispose()
                                    loopDisposable?.dispose()
                                    block()
                                    visible = false
                                    registerCloseReceiver()
                                }
                            }
        }
    }

    override fun bindViews(view: View) {
        animationView = view.findViewById(R.id.animation_view)
        // Both ids must exist in the layout inflated by createView.
        rootView = view.findViewById(R.id.root_view)
    }

    override fun setPlayer(player: SVGAAnimationPlayer) {
        this.player = player
    }

    override fun createView(inflater: LayoutInflater, parent: ViewGroup?): View {
        // attachToRoot is false; parent only supplies layout params and the caller adds the view.
        return inflater.inflate(R.layout.live_room_animation_annual_block, parent, false)
    }

    fun hide() {
        // Cancelling all three timers stops any pending switch, tap enablement or later hide from
        // running after the block is gone.
        delayDisposable?.dispose()
        startDisposable?.dispose()
        loopDisposable?.dispose()
        animationView?.stopAnimation(true)
        animationView?.setOnClickListener(null)
        rootView?.visibility = View.GONE
        enabled = false
    }

    companion object {
        /**
         * Asset names handed to the player.
         */
        const val REDPACK_FILE = "redpack.svga"
        const val COUNTDOWN_FILE = "countdown.svga"
    }
}
