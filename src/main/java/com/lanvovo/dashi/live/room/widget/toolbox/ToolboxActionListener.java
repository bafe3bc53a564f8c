package com.lanvovo.dashi.live.room.widget.toolbox;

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
    void onEmptyToolClick(UserRoleEnum role);

    /**
     * 默认按钮点击事件
     *
     * @param role   当前用户的角色
     */
    void onDefaultToolClick(UserRoleEnum role);

    /**
     * 未知的按钮点击事件
     *
     * @param role   当前用户的角色
     */
    void onUnknownToolClick(UserRoleEnum role);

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
    void onShareToolClick(UserRoleEnum role);

    /**
     * 点击关闭显示抽屉
     *
     * @param role   当前用户的角色
     */
    void onCloseDrawerClick(UserRoleEnum role);

    /**
     * 工具箱内的信息发送
     *
     * @param role  当前用户的角色
     * @param info  要发送的消息
     */
    void onToolMessage(UserRoleEnum role, String info);
}
