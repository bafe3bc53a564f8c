/*
 * Loads a page of PK teachers and sends a connection invite for a live room, publishing each
 * repository response through LiveData for the UI to observe.
 */
package com.lanvovo.dashi.live.room.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lanvovo.dashi.live.LiveViewModel
import com.lanvovo.dashi.live.room.model.PKTeacherModel
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseEmptyModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel

class PKTeacherListViewModel : LiveViewModel() {

    //老师列表
    val teacherList = MutableLiveData<HttpModel<HttpListModel<PKTeacherModel>>>()
    //邀请连线结果
    val inviteResult = MutableLiveData<HttpModel<BaseEmptyModel>>()

    /**
     * Defaults ask for page 1 with 10 items. Each call replaces teacherList's value, so pages are
     * not merged here.
     */
    fun getPKTeacherList(page: Int = 1, size: Int = 10) {
        launch {
            teacherList.value = repository.getPKTeacherList(page, size)
        }
    }

    /**
     * The invite result is posted as it is returned, without handling here.
     */
    fun inviteTeacherConn(liveId: String) {
        launch {
            inviteResult.value = repository.inviteTeacherConn(liveId)
        }
    }
}
