/*
 * Holds the live room's shared state as LiveData fields that views observe, with setters that each
 * write one field through value. Because value is set directly, each setter must run on the main
 * thread, or LiveData throws. No field starts with a value, so observers receive nothing until the
 * matching setter first runs. Three setters write the same camera flag.
 */
package com.melterio.livesdk

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melterio.livesdk.model.im.IMRoomInfoModel
import com.melterio.livesdk.model.im.IMRoomPopularityModel
import com.melterio.livesdk.model.im.IMSeatListModel

class LiveViewModel : ViewModel() {

    val imRoomInfoModel = MutableLiveData<IMRoomInfoModel>()
    val iMRoomPopularityModel = MutableLiveData<IMRoomPopularityModel>()
    val iMSeatListModel = MutableLiveData<IMSeatListModel>()
    val isOpenMic = MutableLiveData<Boolean>()
    val isOpenCamera = MutableLiveData<Boolean>()
    val isFrontCamera = MutableLiveData<Boolean>()
    val isTeacherOpenMic = MutableLiveData<Boolean>()
    val isTeacherOnline = MutableLiveData<Boolean>()
    val userIdAudioList = MutableLiveData<List<String>>()
    val userIdVideoList = MutableLiveData<List<String>>()
    val isShowBigVideoView = MutableLiveData<Boolean>()

    // 直播间各视图观察时用的名字
    val imRoomPopularityModel: MutableLiveData<IMRoomPopularityModel> get() = iMRoomPopularityModel
    val imSeatListModel: MutableLiveData<IMSeatListModel> get() = iMSeatListModel
    val openMic: MutableLiveData<Boolean> get() = isOpenMic

    //新开麦用户
    fun setUserIdAudioList(userIds: List<String>) {
        userIdAudioList.value = userIds
    }

    //新开摄像头用户
    fun setUserIdVideoList(userIds: List<String>) {
        userIdVideoList.value = userIds
    }

    //麦位列表
    fun setIMSeatListModel(model: IMSeatListModel) {
        iMSeatListModel.value = model
    }

    //房间热度
    fun setIMRoomPopularityModel(model: IMRoomPopularityModel) {
        iMRoomPopularityModel.value = model
    }

    //聊天室信息
    fun setImRoomInfoModel(model: IMRoomInfoModel) {
        imRoomInfoModel.value = model
    }

    //老师开关麦
    fun setTeacherOpenMic(isOpen: Boolean) {
        isTeacherOpenMic.value = isOpen
    }

    //老师在线状态
    fun setTeacherOnline(isOnline: Boolean) {
        isTeacherOnline.value = isOnline
    }

    //开关麦
    fun setOpenMic(isOpen: Boolean) {
        isOpenMic.value = isOpen
    }

    //开关摄像头
    fun setOpenCamera(isOpen: Boolean) {
        isOpenCamera.value = isOpen
    }

    //关掉摄像头画面
    fun setCameraMuted(isMuted: Boolean) {
        // The value is inverted: muted true stores false, so setCameraMuted(true) equals
        // setOpenCamera(false).
        isOpenCamera.value = !isMuted
    }

    //关掉本地视频
    fun setLocalVideoMuted(isMuted: Boolean) {
        // Writes the same camera flag as setCameraMuted and setOpenCamera, so whichever of the
        // three runs last decides its value.
        isOpenCamera.value = !isMuted
    }

    //显示或隐藏大视频窗口
    fun setShowBigVideoView(isShowBigView: Boolean) {
        isShowBigVideoView.value = isShowBigView
    }

    //前置或后置摄像头
    fun setFrontCamera(isFrontCamera: Boolean) {
        // this is needed because the parameter shadows the property of the same name.
        this.isFrontCamera.value = isFrontCamera
    }
}
