/*
 * Gates live room toolbox clicks: most buttons only show a toast built from the string resource
 * passed to the constructor. The tarot, callback and share buttons reach the wrapped callback only
 * after setTarrowEnabled(true). Closing the drawer runs only when canOpenDrawer passes. Both flags
 * start false, so until the setters are called every gated click falls back to the toast.
 * setCallback can swap the delegate at any time, and the callback and share paths skip a null
 * delegate.
 */
package com.lanvovo.dashi.live.room.widget.toolbox;

import android.content.Context;
import android.content.Intent;

import com.lanvovo.dashi.live.LiveDrawerHelper;
import com.lanvovo.dashi.live.room.ui.component.base.LiveRoomComponents;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.talvavan.lingjidashi.base.lib.constant.EventTracker;
import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.utils.AppBroadcastManager;
/**
 * 工具盒子操作项回调接口的通用处理器
 */
public class ToolboxActionHandler implements ToolboxActionListener {

    /**
     * 上下文信息
     */
    private final Context context;

    /**
     * 操作不可用时的提示语
     */
    private final String tipText;
    /**
     * 是否可以使用塔罗抽牌等功能
     */
    private boolean tarrowEnabled;
    /**
     * 是否允许操作抽屉
     */
    private boolean drawerAllowed;
    /**
     * 点击事件的回调
     */
    private ToolboxActionListener callback;
    /**
     * Reads the application context from the shared provider and resolves the tip text once here,
     * so strId must be a valid string resource id; a bad id makes the constructor throw rather
     * than failing later at click time.
     */
    public ToolboxActionHandler(int strId, ToolboxActionListener callback) {
        this.context = ContextProvider.getInstance().getContext();
        this.tipText = context.getResources().getString(strId);
        this.callback = callback;
    }

    /**
     * 显示操作不可用的提醒
     */
    private void showUnsupportedTip() {
        ToastUtil.show(context, tipText);
    }


    /**
     * Reads the current user from the room components on every call instead of caching it, so a
     * change of user is seen at the next click; drawerAllowed is only consulted when the user type
     * check fails.
     */
    private boolean canOpenDrawer() {
        // 用户类型为 2 时始终允许
        return LiveRoomComponents.getInstance().getCurrentUser().getUserType() == 2 || drawerAllowed;
    }

    /**
     * The empty body replaces the interface default that forwards to onDefaultToolClick, so
     * clicking an empty slot does nothing and shows no toast.
     */
    @Override
    public void onEmptyToolClick(UserRoleEnum role) {

    }

    /**
     * Every button this handler does not support ends in the same toast; the unknown, chat, gift,
     * mic, beauty, seat, music, vote and recharge clicks below take this path too.
     */
    @Override
    public void onDefaultToolClick(UserRoleEnum role) {
        showUnsupportedTip();
    }

    @Override
    public void onUnknownToolClick(UserRoleEnum role) {
        showUnsupportedTip();
    }

    @Override
    public void onChatToolClick(UserRoleEnum role) {
        showUnsupportedTip();
    }

    @Override
    public void onGiftToolClick(UserRoleEnum role) {
        showUnsupportedTip();
    }

    @Override
    public void onMicToolClick(UserRoleEnum role) {
        showUnsupportedTip();
    }

    @Override
    public void onBeautyToolClick(UserRoleEnum role) {
        showUnsupportedTip();
    }

    @Override
    public void onSeatToolClick(UserRoleEnum role) {
        showUnsupportedTip();
    }

    @Override
    public void onMusicToolClick(UserRoleEnum role) {
        showUnsupportedTip();
    }

    @Override
    public void onVoteToolClick(UserRoleEnum role) {
        showUnsupportedTip();
    }

    /**
     * The game button ignores both flags and the toast, calling owner() on the room tip component
     * for any role.
     */
    @Override
    public void onGameToolClick(UserRoleEnum role) {
        LiveRoomComponents.getInstance().getRoomTipComponent().owner();
    }

    @Override
    public void onRechargeToolClick(UserRoleEnum role) {
        showUnsupportedTip();
    }

    /**
     * With the flag on, the click is recorded under the event id liveroom_tool_tarrow before being
     * handed to the callback; with it off, only the toast shows and nothing is tracked.
     */
    @Override
    public void onTarrowToolClick(UserRoleEnum role) {
        if (tarrowEnabled) {
            EventTracker.onEvent("liveroom_tool_tarrow",
                    "\u76f4\u64ad\u95f4_\u5de5\u5177_\u5854\u7f57\u62bd\u724c");
            callback.onTarrowToolClick(role);
        } else {
            showUnsupportedTip();
        }
    }

    /**
     * Gated by the same tarrowEnabled flag as the tarot button, not by a setting of its own; with
     * a null callback an enabled click does nothing.
     */
    @Override
    public void onCallbackToolClick(UserRoleEnum role) {
        if (tarrowEnabled) {
            if (callback != null) {
                callback.onCallbackToolClick(role);
            }
        } else {
            showUnsupportedTip();
        }
    }

    /**
     * When allowed, closes the drawer through the helper and then sends the same
     * extra_close_drawer broadcast as the interface default, so receivers of that action are still
     * notified; when denied, neither step runs and the toast shows instead.
     */
    @Override
    public void onCloseDrawerClick(UserRoleEnum role) {
        if (canOpenDrawer()) {
            LiveDrawerHelper.closeDrawer();
            AppBroadcastManager.send(new Intent("extra_close_drawer"));
        } else {
            showUnsupportedTip();
        }
    }

    /**
     * Empty, so tool messages are dropped here, including forbid type changes that the interface
     * default onSetForbidType routes to this method.
     */
    @Override
    public void onToolMessage(UserRoleEnum role, String info) {

    }

    /**
     * Share uses the tarot gate as well, and this override also catches onShare, which the
     * interface forwards here.
     */
    @Override
    public void onShareToolClick(UserRoleEnum role) {
        if (tarrowEnabled) {
            if (callback != null) {
                callback.onShareToolClick(role);
            }
        } else {
            showUnsupportedTip();
        }
    }

    /**
     * 设置是否可以使用塔罗抽牌等功能
     */
    public void setTarrowEnabled(boolean enable) {
        // Only stores the flag; it is read on the next gated click.
        tarrowEnabled = enable;
    }

    /**
     * 设置是否允许操作抽屉
     */
    public void setDrawerAllowed(boolean enable) {
        drawerAllowed = enable;
    }

    /**
     * Replaces the delegate used by the tarot, callback and share paths; with null, enabled
     * callback and share clicks do nothing.
     */
    public void setCallback(ToolboxActionListener callback) {
        this.callback = callback;
    }
}
