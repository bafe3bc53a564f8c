package com.lanvovo.dashi.live.room;

import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.ui.component.base.LiveRoomComponents;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomController;
import com.lanvovo.dashi.live.room.ui.component.impl.ImComponent;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.IMTextModel;
import com.lanvovo.dashi.reward.drawer.RewardDrawer;
import com.talvavan.lingjidashi.base.lib.datacollect.StatisticsourceModel;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;

import io.reactivex.Observable;

/**
 * 直播间底部栏的发送动作：文字/表情消息、图片、服务推荐，以及打开礼物面板。
 * 交给房间的 IM 组件和打赏面板去做。
 */
public class RoomSender {

    private final LiveRoomViewModel viewModel;

    public RoomSender(LiveRoomViewModel viewModel) {
        this.viewModel = viewModel;
    }

    private LiveRoomComponents components() {
        return viewModel.getRoomComponentProvider();
    }

    private ImComponent im() {
        LiveRoomComponents components = components();
        return components == null ? null : components.getImComponent();
    }

    /**
     * 以当前用户身份往房间群里发一条文字（表情）消息
     */
    public void send(String text) {
        RoomInformationModel information = viewModel.getRoomInformationLiveData();
        IMRoomInfoModel roomInfo = information == null ? null : information.getRoomInfo();
        if (roomInfo == null) {
            return;
        }
        sendText(roomInfo.getImGroupId(), viewModel.getCurrentUserLiveData(), new IMTextModel(text))
                .subscribe(RxUtil.<Boolean>ignore(), RxUtil.ignoreError());
    }

    public Observable<Boolean> sendText(String groupId, IMSendUserModel sendUser, IMTextModel text) {
        ImComponent im = im();
        if (im == null) {
            return Observable.just(Boolean.FALSE);
        }
        return im.sendGroupMessage(groupId, sendUser, text);
    }

    public void sendServerRecommend() {
        ImComponent im = im();
        if (im != null) {
            im.showRecommendServer();
        }
    }

    /**
     * @param takePhoto true 拍照，false 从相册选
     */
    public void pickImage(boolean takePhoto) {
        ImComponent im = im();
        if (im != null) {
            im.pickAndSendImages(takePhoto);
        }
    }

    /**
     * 老师端的礼物：打开打赏抽屉
     */
    public void showTeacherGift() {
        LiveRoomComponents components = components();
        RewardDrawer drawer = components == null ? null : components.getRewardDrawer();
        if (drawer != null) {
            drawer.show();
        }
    }

    /**
     * 给老师打赏的礼物面板
     */
    public void showGiftPanel(StatisticsourceModel source) {
        LiveRoomComponents components = components();
        RoomController controller = components == null ? null : components.getRoomController();
        if (controller != null) {
            controller.showReward(source, false, null);
        }
    }
}
