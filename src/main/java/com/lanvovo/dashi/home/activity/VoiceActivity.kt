/*
 * Shows the topic square fragment beneath an agreement control. Agreement can come from the
 * agreeTv button or from the protocol dialog, which opens each time a "show_login_dialog" event
 * arrives on RxBus. Both paths lead to navigateToWelcome. It records the agreement, runs the
 * application's post-agreement initialisation and routes to the welcome page. NavigationCallback
 * then closes the current activity.
 */
package com.lanvovo.dashi.home.activity

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.dialog.BaseProtocolDialog
import com.lanvovo.dashi.service.topic.TopicService
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.activityprovider.ActivityProvider
import com.talvavan.lingjidashi.base.lib.activityprovider.ActivityStackManager
import com.talvavan.lingjidashi.base.lib.base.AppLauncher
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiApplication
import com.talvavan.lingjidashi.base.lib.core.bus.RxBus
import com.talvavan.lingjidashi.base.lib.router.Router
import com.talvavan.lingjidashi.base.lib.utils.RxUtil
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil
import com.melterio.livesdk.ext.setupActivity

class VoiceActivity : BaseLingJiActivity() {

    override fun getLayoutId(): Int {
        return R.layout.home_voice_activity
    }

    override fun initData() {
        setupActivity(this)
        ToastUtil.init(getActivity())
        // The lifecycle binding disposes of this subscription when the activity ends, so events
        // that arrive later open no dialog.
        RxBus.getDefault()
                .toObservable("show_login_dialog", String::class.java)
                .`as`(RxLifecycleUtil.bindLifecycle(this))
                .subscribe({
                    showDialog()
                }, RxUtil.logError())
    }

    override fun onBindView(view: View?) {
        findViewById<TextView>(R.id.agreeTv).onClick {
            navigateToWelcome()
        }
        // The fragment comes from the service registered at "/topics/main"; if squareFragment is
        // null, nothing is put into R.id.fragment.
        val currentFragment = (Router.getService("/topics/main") as TopicService).squareFragment
        currentFragment?.apply {
            replaceFragment(R.id.fragment, this)
        }
    }

    private fun showDialog() {
        // The dialog is shown on whatever activity ActivityProvider reports as current, not
        // necessarily this one, and the cast throws if that is not a FragmentActivity.
        val currentActivity = ActivityProvider.getInstance().getCurrentActivity()
        // The first callback does nothing; the second runs the same agreement-and-navigate path as
        // the agreeTv button.
        BaseProtocolDialog.show(currentActivity as FragmentActivity, {}, {
            navigateToWelcome()
        })
    }

    private fun navigateToWelcome() {
        // The agreement is recorded before initAfterAgreement runs and before navigation, so
        // everything after it sees the agreed state.
        AppLauncher.setProtocolAgreed()
        (application as BaseLingJiApplication).initAfterAgreement()
        Router.navigateWithAnim("/home/welcome", R.anim.base_enter_alpha, R.anim.base_exit_alpha, null, NavigationCallback())
    }

    // Closes the current page whether the navigation arrived or was interrupted
    class NavigationCallback : NavCallback() {
        override fun onArrival(postcard: Postcard) {
            // Finishes the activity on top of ActivityStackManager's stack at the time the
            // callback runs.
            ActivityStackManager.getInstance().finishCurrentActivity();
        }

        /**
         * The default interrupt handling still runs before the current activity is finished.
         */
        override fun onInterrupt(postcard: Postcard) {
            super.onInterrupt(postcard)
            ActivityStackManager.getInstance()
                    .finishCurrentActivity();
        }
    }
}
