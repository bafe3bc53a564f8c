/*
 * Keeps one shared new-message remind popup and shows it over the current FragmentActivity when a
 * notification arrives. Each call posts a list update, observes the top activity's lifecycle and
 * releases a popup built for another activity. It then shows the popup only if the show strategy
 * allows it, RemindGuard is not blocking and the message page is not open. When an observed
 * activity is destroyed, the popup is dismissed and dropped, so the next call builds a fresh one.
 */
package com.lanvovo.dashi.home.dialog.message

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.lanvovo.dashi.home.dialog.NewMessageRemindDialog
import com.lanvovo.dashi.livestream.model.IMNotificationModel
import com.lanvovo.dashi.service.home.HomeService
import com.talvavan.base.ext.isNull
import com.talvavan.lingjidashi.base.lib.activityprovider.ActivityProvider
import com.talvavan.lingjidashi.base.lib.base.RemindGuard
import com.talvavan.lingjidashi.base.lib.core.bus.RxBus
import com.talvavan.lingjidashi.base.lib.router.Router
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils
import com.lxj.xpopup.XPopup

class MessageRemindManager private constructor() : DefaultLifecycleObserver {
    private val mShowStrategy: ShowStrategy by lazy { ShowStrategy() }

    private var dialog: NewMessageRemindDialog? = null

    /**
     * If the route yields no HomeService, the message-page check counts as not in the page.
     */
    private val homeService = Router.getService("/homes/main") as? HomeService

    private fun shouldShowRemind(activity: Activity, model: IMNotificationModel):Boolean{
        val inMessagePage = homeService?.inMessagePage() ?: false
        return mShowStrategy.canShow(activity.javaClass.simpleName, model)
                && !RemindGuard.isBlocked() && !inMessagePage
    }

    fun showRemindDialog(notificationModel: IMNotificationModel) {
        // Returns without doing anything when the current activity is null or not a
        // FragmentActivity.
        val topActivity = ActivityProvider.getInstance().currentActivity as? FragmentActivity ?: return

        // Posted before any check, so the list updates even when the remind is suppressed.
        RxBus.getDefault().post("UPDATE_MESSAGE_LIST", "")

        topActivity.lifecycle.addObserver(this)
        // A dialog created for another activity is released first
        dialog?.let { message_remind ->
            if(topActivity != message_remind.context){
                // The popup was built with an activity as its context, and that activity is the
                // LifecycleOwner here.
                onDestroy(message_remind.context as LifecycleOwner)
            }
        }

        if(!shouldShowRemind(topActivity, notificationModel)) return
        if (dialog.isNull()) {
            dialog = XPopup.Builder(topActivity)
                .hasShadowBg(false)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(false)
                .setPopupCallback(NewMessageRemindDialog.RemindCallback())
                .offsetY(DensityUtils.getTopOffset(topActivity))
                .asCustom(NewMessageRemindDialog(topActivity).apply {
                    setNotificationModel(notificationModel)
                }) as NewMessageRemindDialog
        }

        dialog?.apply {
            // A reused popup gets the latest notification as well.
            setNotificationModel(notificationModel)
            // Shows the popup only when it is not already up, so repeated notifications refresh
            // the content in place.
            if(!isShow() || !isShown) show()
        }
    }


    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        dialog?.apply {
            dismiss()
            // With the field cleared, the next showRemindDialog builds a new popup.
            this@MessageRemindManager.dialog = null
        }
    }

    companion object {

        @Volatile
        private var instance: MessageRemindManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): MessageRemindManager {
            // Because the method is synchronized, only one instance is created across threads.
            if (instance == null) {
                instance = MessageRemindManager()
            }
            return instance!!
        }
    }

}
