/*
 * Declares the click callbacks of the live room toolbox, with default methods that funnel many
 * entries into a few core ones. Optional buttons fall through to onDefaultToolClick, which itself
 * does nothing, so an implementer only needs to override the buttons it cares about. The later
 * entries are aliases that forward to a matching tool click. onCloseDrawerClick is the one default
 * with a side effect, sending the extra_close_drawer broadcast. Because the aliases call through
 * the interface, an implementer's overrides of the core methods also decide what the aliases do.
 */
package com.lanvovo.dashi.live.room.widget.toolbox;

import android.content.Intent;

import com.talvavan.lingjidashi.base.lib.utils.AppBroadcastManager;

import com.lanvovo.dashi.live.enums.UserRoleEnum;

/**
 * 工具盒子操作项点击回调接口
 */
public interface ToolboxActionListener {

    /**
     * 空按钮点击
     *
     * @param role   当前用户的角色
     */
    default void onEmptyToolClick(UserRoleEnum role) {
        // Routes to onDefaultToolClick, which is a no-op here, so an empty slot does nothing
        // unless an implementer overrides one of the two.
        onDefaultToolClick(role);
    }

    /**
     * 默认按钮点击事件
     *
     * @param role   当前用户的角色
     */
    default void onDefaultToolClick(UserRoleEnum role) {
    }

    /**
     * 未知的按钮点击事件
     *
     * @param role   当前用户的角色
     */
    default void onUnknownToolClick(UserRoleEnum role) {
        // Same fallback as empty slots; ToolboxActionHandler overrides both this and the default,
        // so there an unknown button shows its toast.
        onDefaultToolClick(role);
    }

    /**
     * 点击聊天按钮
     *
     * @param role   当前用户的角色
     */
    void onChatToolClick(UserRoleEnum role);

    /**
     * 点击礼物按钮
     *
     * @param role   当前用户的角色
     */
    void onGiftToolClick(UserRoleEnum role);

    /**
     * 点击麦克风按钮
     *
     * @param role   当前用户的角色
     */
    void onMicToolClick(UserRoleEnum role);

    /**
     * 点击美颜按钮
     *
     * @param role   当前用户的角色
     */
    void onBeautyToolClick(UserRoleEnum role);

    /**
     * 点击座位按钮
     *
     * @param role   当前用户的角色
     */
    void onSeatToolClick(UserRoleEnum role);

    /**
     * 点击音乐按钮
     *
     * @param role   当前用户的角色
     */
    void onMusicToolClick(UserRoleEnum role);

    /**
     * 点击投票按钮
     *
     * @param role   当前用户的角色
     */
    void onVoteToolClick(UserRoleEnum role);

    /**
     * 点击游戏按钮
     *
     * @param role   当前用户的角色
     */
    void onGameToolClick(UserRoleEnum role);

    /**
     * 点击充值按钮
     *
     * @param role   当前用户的角色
     */
    void onRechargeToolClick(UserRoleEnum role);

    /**
     * 点击使用塔罗抽牌按钮
     *
     * @param role   当前用户的角色
     */
    void onTarrowToolClick(UserRoleEnum role);

    /**
     * 点击回访按钮
     *
     * @param role   当前用户的角色
     */
    void onCallbackToolClick(UserRoleEnum role);

    /**
     * 点击分享按钮
     *
     * @param role   当前用户的角色
     */
    default void onShareToolClick(UserRoleEnum role) {
        // Unlike the abstract core buttons, share has a default, so an implementer that doesn't
        // support it inherits the silent fallback.
        onDefaultToolClick(role);
    }

    /**
     * 点击关闭显示抽屉
     *
     * @param role   当前用户的角色
     */
    default void onCloseDrawerClick(UserRoleEnum role) {
        // Only notifies broadcast receivers and closes nothing itself; ToolboxActionHandler
        // replaces this with a gated close plus the same broadcast.
        AppBroadcastManager.send(new Intent("extra_close_drawer"));
    }

    /**
     * 工具箱内的信息发送
     *
     * @param role  当前用户的角色
     * @param info  要发送的消息
     */
    void onToolMessage(UserRoleEnum role, String info);
    /**
     * 点击连线按钮
     */
    default void onConnectToolClick(UserRoleEnum role) {
        // Connect, PK, camera, teacher and picture are optional buttons that reach the fallback
        // unless overridden; the aliases below depend on onCameraToolClick and onPictureToolClick.
        onDefaultToolClick(role);
    }

    /**
     * 点击PK按钮
     */
    default void onPkToolClick(UserRoleEnum role) {
        onDefaultToolClick(role);
    }

    /**
     * 点击拍照按钮
     */
    default void onCameraToolClick(UserRoleEnum role) {
        onDefaultToolClick(role);
    }

    /**
     * 点击邀请老师按钮
     */
    default void onTeacherToolClick(UserRoleEnum role) {
        onDefaultToolClick(role);
    }

    /**
     * 点击图片按钮
     */
    default void onPictureToolClick(UserRoleEnum role) {
        onDefaultToolClick(role);
    }

    /*
     * 老师工具栏（TeacherToolsViewBinder）各项的点击：有对应工具的交给该工具，其余按默认按钮处理。
     */

    default void onTakeCamera(UserRoleEnum role) {
        // Forwarding through onCameraToolClick rather than straight to the fallback lets one
        // override handle both the toolbox camera button and this take-photo entry.
        onCameraToolClick(role);
    }

    default void onChooseGallery(UserRoleEnum role) {
        onPictureToolClick(role);
    }

    /**
     * onFollowCard, onServerRecommend, onBaZiPaiPan and onZiWeiPaiPan have no core counterpart and
     * go straight to the fallback.
     */
    default void onFollowCard(UserRoleEnum role) {
        onDefaultToolClick(role);
    }

    /**
     * Reward reuses whatever the implementer does for the gift button.
     */
    default void onReward(UserRoleEnum role) {
        onGiftToolClick(role);
    }

    default void onServerRecommend(UserRoleEnum role) {
        onDefaultToolClick(role);
    }

    default void onBaZiPaiPan(UserRoleEnum role) {
        onDefaultToolClick(role);
    }

    default void onZiWeiPaiPan(UserRoleEnum role) {
        onDefaultToolClick(role);
    }

    /**
     * @param forbidType 当前的禁言类型（off / all / ordinary）
     */
    default void onSetForbidType(UserRoleEnum role, String forbidType) {
        // The forbid type string is passed unchanged as the info argument, so onToolMessage gets
        // no separate marker telling it apart from other tool messages.
        onToolMessage(role, forbidType);
    }

    /**
     * Both onEmotion and onTarot land in onTarrowToolClick, so in ToolboxActionHandler they share
     * its tarrowEnabled gate and tracking event.
     */
    default void onEmotion(UserRoleEnum role) {
        onTarrowToolClick(role);
    }

    default void onTarot(UserRoleEnum role) {
        onTarrowToolClick(role);
    }

    default void onMic(UserRoleEnum role) {
        onMicToolClick(role);
    }

    /**
     * Unlike onTakeCamera, onCamera and onChangeCamera are not routed through onCameraToolClick,
     * so overriding that method does not affect them.
     */
    default void onCamera(UserRoleEnum role) {
        onDefaultToolClick(role);
    }

    default void onChangeCamera(UserRoleEnum role) {
        onDefaultToolClick(role);
    }

    default void onBeautify(UserRoleEnum role) {
        onBeautyToolClick(role);
    }

    /**
     * In ToolboxActionHandler this reaches the overridden onShareToolClick and its tarrowEnabled
     * gate.
     */
    default void onShare(UserRoleEnum role) {
        onShareToolClick(role);
    }

    /**
     * onAttachmentPk forwards to onPkToolClick, which itself defaults to the fallback.
     */
    default void onAttachmentPk(UserRoleEnum role) {
        onPkToolClick(role);
    }

    /**
     * onLiveManage has no dedicated core method and reaches onDefaultToolClick unless it is
     * overridden.
     */
    default void onLiveManage(UserRoleEnum role) {
        onDefaultToolClick(role);
    }
}
