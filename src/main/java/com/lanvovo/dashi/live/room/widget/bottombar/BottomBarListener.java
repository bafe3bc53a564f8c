package com.lanvovo.dashi.live.room.widget.bottombar;

import com.lanvovo.dashi.live.enums.UserRoleEnum;

import io.reactivex.Observable;

/**
 * Callbacks raised by the bottom bar buttons. Each call carries the role of the bar that raised
 * it.
 */
public interface BottomBarListener {
    void onEnterRoom();
    
    void onLeaveRoom();
    
    /**
     * 显示分享选择列表
     */
    void showShare(UserRoleEnum roleEnum);
    
    /**
     * 显示邀请列表
     */
    void showInvite(UserRoleEnum roleEnum);
    
    /**
     * 检查功能是否能点击
     */
    Observable<Boolean> checkAccess(String method, UserRoleEnum roleEnum);
    
    /**
     * 显示聊天框
     */
    void showChat(UserRoleEnum roleEnum);
    
    /**
     * 显示打赏列表
     */
    void showReward(UserRoleEnum roleEnum);
    
    /**
     * 显示主播开启私聊弹窗
     */
    void showPrivateChat(UserRoleEnum roleEnum);
    
    /**
     * 显示排行榜
     */
    void showRank(UserRoleEnum roleEnum);
    
    /**
     * 显示静音
     */
    void showMute(UserRoleEnum roleEnum);
    
    /**
     * Raised by the visitor bar's consult button.
     */
    void showConsult(UserRoleEnum roleEnum);
    
    /**
     * 显示更多弹窗
     */
    void showMore(UserRoleEnum roleEnum);
    
    /**
     * 显示语音按钮
     */
    void showAudioEntry(UserRoleEnum roleEnum);
    
    /**
     * 显示视频按钮
     */
    void showVideoEntry(UserRoleEnum roleEnum);
    
    /**
     * 显示公告
     */
    void showNotice(UserRoleEnum role);
    
    /**
     * 显示设置
     */
    void showSetting(UserRoleEnum roleEnum);
    
    /**
     * 显示美颜
     */
    void showBeautyEntry(UserRoleEnum roleEnum);
    
    /**
     * 显示礼物
     */
    void showGiftEntry(UserRoleEnum roleEnum);
    
    /**
     * Raised by the visitor bar's cart button. That button exists only when enable_live_service is
     * on.
     */
    void showShopCart(UserRoleEnum roleEnum);
    
    void showMicEntry(UserRoleEnum roleEnum);
    
    /**
     * 检查咨询功能是否能点击
     */
    Observable<Boolean> checkConsultAccess(UserRoleEnum roleEnum);
}
