package com.lanvovo.dashi.live.room;

import android.app.Activity;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.ui.component.base.LiveRoomComponents;
import com.lanvovo.dashi.live.room.ui.component.contract.HostPanelController;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomController;
import com.lanvovo.dashi.live.room.ui.component.impl.ViewComponent;
import com.talvavan.lingjidashi.base.lib.activityprovider.ActivityProvider;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;

/**
 * 直播间底部栏打开的面板：游客登录拦截、禁言/冻结提示、连麦用户的私信、老师资料卡，以及“更多”面板的页码。
 * 每次调用都从视图模型取当前房间的组件，房间未绑定组件时不做任何事。
 */
public class RoomPanel {

    private final LiveRoomViewModel viewModel;

    private int panelIndex;

    public RoomPanel(LiveRoomViewModel viewModel) {
        this.viewModel = viewModel;
    }

    private LiveRoomComponents components() {
        return viewModel.getRoomComponentProvider();
    }

    /**
     * 游客点击需要登录的入口时，先去登录
     */
    public void onVisitorIntercept() {
        LiveRoomComponents components = components();
        RoomController controller = components == null ? null : components.getRoomController();
        if (controller != null) {
            controller.goLogin();
        }
    }

    /**
     * “更多”面板打开时显示的页
     */
    public void setPanelIndex(int index) {
        panelIndex = index;
    }

    /**
     * 连麦中的用户点咨询：打开私信列表
     */
    public void onSeatUpChat() {
        LiveRoomComponents components = components();
        ViewComponent viewComponent = components == null ? null : components.getViewComponent();
        if (viewComponent != null) {
            viewComponent.openChatList();
        }
    }

    public void showFrozenTip() {
        Activity activity = ActivityProvider.getInstance().getCurrentActivity();
        if (activity != null) {
            ToastUtil.showShort(activity, R.string.live_room_freeze);
        }
    }

    public void showForbidSpeakTip() {
        Activity activity = ActivityProvider.getInstance().getCurrentActivity();
        if (activity != null) {
            ToastUtil.showShort(activity, R.string.live_room_forbid_speak_tip);
        }
    }

    /**
     * 老师资料卡
     */
    public void showTeacher() {
        LiveRoomComponents components = components();
        HostPanelController controller = components == null ? null : components.getHostPanelController();
        if (controller != null) {
            controller.showHostCard();
        }
    }

    public void openTeacherPanel() {
        showTeacher();
    }
}
