/*
 * Decides whether to show a newcomer gift dialog and calls callBack whenever no dialog is shown.
 * showIfNeeded skips the network when the last show was today for the same user; otherwise
 * checkNewComer fetches data. An unsuccessful or failed fetch falls back to requestNewComerData,
 * which uses the Activity2NewComerGiftDialog variant instead of NewComerGiftDialog. Each dialog is
 * created once per instance and reused, and its click handler sends the clicked id to a claim
 * request whose result is only toasted.
 */
package com.lanvovo.dashi.home.dialog.handle

import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.home.HomeConfig
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.activity.NewComerActivity
import com.lanvovo.dashi.home.core.HomeApi
import com.lanvovo.dashi.home.dialog.Activity2NewComerGiftDialog
import com.lanvovo.dashi.home.dialog.NewComerGiftDialog
import com.lanvovo.dashi.home.dialog.model.NewComerModel
import com.talvavan.base.ext.isNull
import com.talvavan.base.ext.showToast
import com.talvavan.lingjidashi.base.lib.core.UserCenter
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil
import com.talvavan.lingjidashi.base.lib.utils.TimeUtil
class NewComerDialogCheck(val callBack: () -> Unit) : BaseDialogCheck() {

    private var activity2Dialog: Activity2NewComerGiftDialog? = null
    private var giftDialog: NewComerGiftDialog? = null
    private var newComerActivity: NewComerActivity? = null


    override fun showIfNeeded(activity: FragmentActivity) {
        // The skip needs both conditions, so a different uid on the same day still fetches.
        val isSameDay = TimeUtil.isSameDay(System.currentTimeMillis(), HomeConfig.lastShowTime())
        if (isSameDay && HomeConfig.lastUserId() == UserCenter.getUid()) {
            // 同一天仅显示一次
            callBack.invoke()
        } else {
            checkNewComer(activity)
        }
    }

    fun checkNewComer(activity: FragmentActivity) {
        HomeApi.getNewComer(activity, TAG)
            .compose(RxSchedulerUtil.ioToMain())
            .`as`(RxLifecycleUtil.bind(activity))
            .subscribe(
                { httpModelData: HttpModel<NewComerModel> ->
                    if (HttpModel.dataSuccess(httpModelData)) {
                        // A successful response goes to the NewComerGiftDialog path; any other
                        // outcome, including an error, tries the second endpoint.
                        handleData(activity, httpModelData.data)
                    } else {
                        requestNewComerData(activity)
                    }
                },
                { requestNewComerData(activity) }
            )
    }

    /**
     * Shows already-fetched data through the same checks as a network result, without a request.
     */
    fun showNewComerData(activity: FragmentActivity, data: NewComerModel) {
        handleData(activity, data)
    }

    private fun requestNewComerData(activity: FragmentActivity) {
        HomeApi.requestNewComer(activity, TAG)
            .compose(RxSchedulerUtil.ioToMain())
            .`as`(RxLifecycleUtil.bind(activity))
            .subscribe(
                { model: HttpModel<NewComerModel> ->
                    if (HttpModel.dataSuccess(model)) {
                        handleActivity2Data(activity, model.data)
                    }else{
                        callBack.invoke()
                    }
                }
            ) {
                // On error callBack runs first, then checkNext, so the flow continues even when
                // neither endpoint answered.
                callBack.invoke()
                checkNext(activity)
            }


    }

    private fun handleData(activity: FragmentActivity, model: NewComerModel?) {
        // A null model returns without showing anything and without calling callBack.
        if (!isNull(model)) {
            // The !! relies on the isNull check above; a dialog is shown only when the list has at
            // least one item that is still claimable.
            if (!model!!.dataList.isNullOrEmpty() && !isAllReceived(model.dataList)) {
                // Built once and reused, so later calls only rebind data; the lambda receives the
                // id chosen in the dialog.
                if (isNull(giftDialog)) {
                    giftDialog = NewComerGiftDialog(activity, activity) {
                        loadNewComerData(activity, it)
                    }
                }
                if (isNull(newComerActivity)) {
                    // Kept in a field, so start(activity, null) runs at most once per check
                    // instance.
                    NewComerActivity().also { newComerActivity = it }.start(activity, null)
                }
                giftDialog?.let { dialog ->
                    dialog.bindData(model)
                    dialog.show()
                }
            } else {
                // Nothing to claim, so control passes back to the caller.
                callBack.invoke()
            }
        }
    }

    private fun handleActivity2Data(activity: FragmentActivity, model: NewComerModel?) {
        if (!isNull(model)) {
            if (!model!!.dataList.isNullOrEmpty() && !isAllReceived(model.dataList)) {
                if (isNull(activity2Dialog)) {
                    // Same flow as handleData, but clicks claim through receiveGift.
                    activity2Dialog = Activity2NewComerGiftDialog(activity, activity) {
                        receiveGift(activity, it)
                    }
                }
                if (isNull(newComerActivity)) {
                    NewComerActivity().also { newComerActivity = it }.start(activity, null)
                }
                activity2Dialog?.let { dialog ->
                    dialog.bindData(model)
                    dialog.show()
                }
            } else {
                callBack.invoke()
            }
        }
    }

    // 列表为空，或每一项都未认证且已领取时返回 true
    private fun isAllReceived(dataList: List<NewComerModel.NewComerInfoModel?>?): Boolean {
        // A null list and null items are skipped, so both count as received. Example: [null,
        // {isAuth=false, isIsReceive=true}] gives true, while any item with isAuth=true gives
        // false.
        dataList?.forEach {
            if (it != null) {
                if (it.isAuth) {
                    return false
                } else {
                    if (!it.isIsReceive) {
                        return false
                    }
                }
            }
        }
        return true
    }

    private fun loadNewComerData(activity: FragmentActivity, id: String) {
        HomeApi.loadNewComer(activity, TAG, id)
            .compose(RxSchedulerUtil.ioToMain())
            .`as`(RxLifecycleUtil.bind(activity))
            .subscribe({ model ->
                if (HttpModel.dataSuccess(model)) {
                    // Only a successful response shows the server message; an unsuccessful one
                    // shows nothing.
                    showToast(model.msg)
                }
            }) {
                // A throwable without a message gives an empty string.
                showToast(it.message.orEmpty())
            }
    }

    private fun receiveGift(activity: FragmentActivity, id: String) {
        HomeApi.receiveNewComerGift(activity, TAG, id)
            .compose(RxSchedulerUtil.ioToMain())
            .`as`(RxLifecycleUtil.bind(activity))
            .subscribe({ model ->
                if (HttpModel.dataSuccess(model)) {
                    // Success shows a fixed string resource, not the server message.
                    showToast(R.string.home_receive_success)
                }
            }) {
                showToast(it.message.orEmpty())
            }
    }


    companion object {
        /**
         * Passed to every HomeApi call made by this class.
         */
        const val TAG = "NewComerDialogCheck"
    }
}
