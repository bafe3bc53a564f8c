/*
 * Asks the repository for the contribution ranking of one PK round by pkId and publishes the
 * response to rankLiveData for observers. Nothing shown here writes to emptyLiveData.
 */
package com.lanvovo.dashi.live.room.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lanvovo.dashi.live.LiveViewModel
import com.lanvovo.dashi.livestream.model.PKRankInfoModel
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseEmptyModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel

class PKContributeListViewModel : LiveViewModel() {

    val rankLiveData = MutableLiveData<HttpModel<PKRankInfoModel>>()

    val emptyLiveData = MutableLiveData<HttpModel<BaseEmptyModel>>()

    fun getPKContributeList(pkId: String) {
        launch {
            // The whole HttpModel goes to observers, so they must check success themselves.
            rankLiveData.value = repository.getPKContributeList(pkId)
        }
    }

}
