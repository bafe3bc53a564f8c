package com.lanvovo.dashi.live.room.user.util.operation;

/**
 * 操作条件，把 直播间 是否需要生效性的操作条件配置在这里面，
 * 操作面板 生成器 {@link OperationProvider} 根据这些条件来显示是否生效
 */
public interface OperationCondition {

    /**
     * 是否允许 邀请上麦
     *
     * @return true允许 false 禁止
     */
    boolean allowInvite();

    /**
     * 是否允许 踢出直播间
     *
     * @return true允许 false 禁止
     */
    boolean allowKick();

    /**
     * 是否允许 禁言
     *
     * @return true允许 false 禁止
     */
    boolean allowMute();

    /**
     * 是否允许 上下麦 管理
     *
     * @return true允许 false 禁止
     */
    boolean allowMicControl();

    /**
     * 是否允许 赠送礼物
     *
     * @return true允许 false 禁止
     */
    boolean allowGiftSend();

    /**
     * 是否允许 举报用户
     *
     * @return true允许 false 禁止
     */
    boolean allowReport();

    /**
     * 是否允许 私信
     *
     * @return true允许 false 禁止
     */
    boolean allowMessage();
}
