package com.melterio.livesdk.ext

import android.app.Activity
import android.view.View
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtil

/** The page draws under a transparent status bar. */
fun Activity.transparentStatusBar() = StatusBarUtil.makeStatusBarTransparent(this)

/** Pads the view by the status bar's height, so that it clears a transparent status bar. */
fun View.setStatusBarPadding() =
    setPadding(paddingLeft, paddingTop + StatusBarUtil.getStatusBarHeight(context), paddingRight, paddingBottom)

/** Sets a page up as the SDK's pages are: under a transparent status bar. */
fun setupActivity(activity: Activity) = activity.transparentStatusBar()

/** Shows the view. */
fun View.visible() {
    visibility = View.VISIBLE
}

/** Loads a page the way the SDK's pages are set up: under a transparent status bar. */
fun load(activity: Activity) = setupActivity(activity)
