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
    default boolean allowInvite() {
        return true;
    }

    /**
     * 是否允许 踢出直播间
     *
     * @return true允许 false 禁止
     */
    default boolean allowKick() {
        return true;
    }

    /**
     * 是否允许 禁言
     *
     * @return true允许 false 禁止
     */
    default boolean allowMute() {
        return true;
    }

    /**
     * 是否允许 上下麦 管理
     *
     * @return true允许 false 禁止
     */
    default boolean allowMicControl() {
        return true;
    }

    /**
     * 是否允许 赠送礼物
     *
     * @return true允许 false 禁止
     */
    default boolean allowGiftSend() {
        return true;
    }

    /**
     * 是否允许 举报用户
     *
     * @return true允许 false 禁止
     */
    default boolean allowReport() {
        return true;
    }

    /**
     * 是否允许 私信
     *
     * @return true允许 false 禁止
     */
    default boolean allowMessage() {
        return true;
    }

    /**
     * 对方是否已被禁言
     */
    default boolean isTalkBanned() {
        return false;
    }

    /**
     * 首位麦序是否已有人
     */
    default boolean isTopSeatOccupied() {
        return false;
    }

    /**
     * 麦位是否已满
     */
    default boolean isSeatUpFull() {
        return false;
    }

    /**
     * 是否已关注对方
     */
    default boolean isFollowing() {
        return false;
    }

    /**
     * 对方是否已连麦
     */
    default boolean hasLink() {
        return false;
    }

    /**
     * 对方是否被群禁言
     */
    default boolean isGroupUserForbid() {
        return isTalkBanned();
    }

    default boolean isOption3() {
        return false;
    }

    default boolean isOption4() {
        return false;
    }

    default boolean isOption5() {
        return false;
    }

    default boolean isOption6() {
        return false;
    }

    default boolean isOption7() {
        return false;
    }
}
