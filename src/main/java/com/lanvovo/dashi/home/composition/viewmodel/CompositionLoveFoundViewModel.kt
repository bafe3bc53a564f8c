package com.lanvovo.dashi.home.composition.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanvovo.dashi.home.composition.model.InviteAlloyPlateModel
import com.lanvovo.dashi.home.composition.model.LoveFoundModel
import com.lanvovo.dashi.home.composition.model.ShareAddressModel
import com.lanvovo.dashi.home.core.CompositionCore
import com.lanvovo.dashi.home.core.HomeRequestBuilder
import com.lanvovo.dashi.home.core.UserInviteNumModel
import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider
import com.talvavan.lingjidashi.base.lib.http.coroutine.BaseViewModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * 心动合盘-心动匹配: the cards, the invitations (heart beats) left, an invitation's result and the
 * share card. A failed request is delivered as a response that is not a success, with its message.
 */
class CompositionLoveFoundViewModel : BaseViewModel() {

    companion object {
        private const val TAG = "CompositionLoveFoundViewModel"

        /** The love-found reading's alloy type, as sent with the invitation and the share. */
        private const val ALLOY_TYPE = 1
    }

    private val disposables = CompositeDisposable()

    private val cardListLiveData = MutableLiveData<HttpModel<HttpListModel<LoveFoundModel>>>()
    private val inviteResultLiveData = MutableLiveData<HttpModel<InviteAlloyPlateModel>>()
    private val inviteNumLiveData = MutableLiveData<HttpModel<UserInviteNumModel>>()

    private var shareAddress: ShareAddressModel? = null

    fun getCardListLiveData(): LiveData<HttpModel<HttpListModel<LoveFoundModel>>> = cardListLiveData

    fun getInviteResultLiveData(): LiveData<HttpModel<InviteAlloyPlateModel>> = inviteResultLiveData

    fun getInviteNumLiveData(): LiveData<HttpModel<UserInviteNumModel>> = inviteNumLiveData

    fun loadCardList(loadCount: Int, remainCount: Int) {
        request(CompositionCore.getLoveFoundList(context(), TAG, loadCount, remainCount), cardListLiveData)
    }

    fun markCardSeen(id: String?) {
        if (id.isNullOrEmpty()) {
            return
        }
        disposables.add(
            CompositionCore.markLoveFoundSeen(context(), TAG, id)
                .subscribeOn(Schedulers.io())
                .subscribe({}, {})
        )
    }

    fun inviteAlloyPlate(id: String?) {
        request(HomeRequestBuilder.postInviteAlloyPlate(context(), TAG, id, ALLOY_TYPE), inviteResultLiveData)
    }

    fun loadInviteNum() {
        request(HomeRequestBuilder.getUserInviteNum(TAG), inviteNumLiveData)
    }

    fun loadShareInfo() {
        disposables.add(
            HomeRequestBuilder.getShareAddress(context(), TAG, ALLOY_TYPE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.success() && it.data != null) {
                        shareAddress = it.data
                    }
                }, {})
        )
    }

    fun getSharePath(): String = shareAddress?.path ?: ""

    fun getShareUrl(): String = shareAddress?.url ?: ""

    fun getShareTitle(): String = shareAddress?.title ?: ""

    fun getShareDesc(): String = shareAddress?.desc ?: ""

    fun getShareImage(): String = shareAddress?.image ?: ""

    private fun <T> request(source: Observable<HttpModel<T>>, target: MutableLiveData<HttpModel<T>>) {
        disposables.add(
            source.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ target.value = it }, {
                    val failed = HttpModel<T>()
                    failed.code = -1
                    failed.msg = it.message
                    target.value = failed
                })
        )
    }

    private fun context() = ContextProvider.getInstance().getContext()

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
