package com.lanvovo.dashi.live.room.widget.bottombar;

import android.view.View;

import com.lanvovo.dashi.live.enums.UserRoleEnum;

import io.reactivex.Observable;

/**
 * Callbacks raised by the bottom bar buttons. Each call carries the role of the bar that raised
 * it.
 */
public interface BottomBarListener {
    default void onEnterRoom() {
    }
    
    default void onLeaveRoom() {
    }
    
    /**
     * 显示分享选择列表
     */
    default void showShare(UserRoleEnum roleEnum) {
    }
    
    /**
     * 显示邀请列表
     */
    default void showInvite(UserRoleEnum roleEnum) {
    }
    
    /**
     * 检查功能是否能点击
     */
    Observable<Boolean> checkAccess(String method, UserRoleEnum roleEnum);
    
    /**
     * 显示聊天框
     */
    default void showChat(UserRoleEnum roleEnum) {
    }
    
    /**
     * 显示打赏列表
     */
    void showReward(UserRoleEnum roleEnum);
    
    /**
     * 显示主播开启私聊弹窗
     */
    default void showPrivateChat(UserRoleEnum roleEnum) {
    }
    
    /**
     * 显示排行榜
     */
    default void showRank(UserRoleEnum roleEnum) {
    }
    
    /**
     * 显示静音
     */
    default void showMute(UserRoleEnum roleEnum) {
    }
    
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
    default void showAudioEntry(UserRoleEnum roleEnum) {
    }
    
    /**
     * 显示视频按钮
     */
    default void showVideoEntry(UserRoleEnum roleEnum) {
    }
    
    /**
     * 显示公告
     */
    default void showNotice(UserRoleEnum role) {
    }
    
    /**
     * 显示设置
     */
    default void showSetting(UserRoleEnum roleEnum) {
        showMore(roleEnum);
    }
    
    /**
     * 显示美颜
     */
    default void showBeautyEntry(UserRoleEnum roleEnum) {
    }
    
    /**
     * 显示礼物
     */
    void showGiftEntry(UserRoleEnum roleEnum);
    
    /**
     * Raised by the visitor bar's cart button. That button exists only when enable_live_service is
     * on.
     */
    void showShopCart(UserRoleEnum roleEnum);
    
    default void showMicEntry(UserRoleEnum roleEnum) {
    }
    
    /**
     * 检查咨询功能是否能点击
     */
    Observable<Boolean> checkConsultAccess(UserRoleEnum roleEnum);

    /**
     * The star button was tapped. Listeners that have no star button leave this as it is.
     */
    default void onStarClick() {
    }

    /**
     * The message input (or the answer button) was tapped.
     */
    default void onInputClick(View view) {
    }

    default void onRewardClick(UserRoleEnum roleEnum) {
        showReward(roleEnum);
    }

    default void onShareClick(UserRoleEnum roleEnum) {
        showShare(roleEnum);
    }

    default void onMoreClick(UserRoleEnum roleEnum) {
        showMore(roleEnum);
    }

    default void onShopCartClick(UserRoleEnum roleEnum) {
        showShopCart(roleEnum);
    }

    /**
     * The camera, gallery and pai pan items of the input bars; a listener without them leaves
     * these as they are.
     */
    default void onCameraClick(UserRoleEnum roleEnum) {
    }

    default void onGalleryClick(UserRoleEnum roleEnum) {
    }

    default void onPaiPanClick(UserRoleEnum roleEnum) {
    }

    // ---- the names the room's bottom bar component hands its actions on by ----

    default void onToolsClick(UserRoleEnum roleEnum) {
        showMore(roleEnum);
    }

    default void showServiceRecommend(UserRoleEnum roleEnum) {
        showConsult(roleEnum);
    }

    default void openConsult(UserRoleEnum roleEnum) {
        showConsult(roleEnum);
    }

    /**
     * Entries that only some rooms have; a listener without them leaves these as they are.
     */
    default void showRoomUsers(UserRoleEnum roleEnum) {
    }

    default void openLiveBazi(UserRoleEnum roleEnum) {
    }

    default void showSeatUpUsers(UserRoleEnum roleEnum) {
    }

    default void showRotaryTable() {
    }

    default void showPictureOptions() {
    }

    default void showBaziAnalysis(UserRoleEnum roleEnum) {
    }

    default void openTarot(UserRoleEnum roleEnum) {
    }

    default void takePhoto(UserRoleEnum roleEnum) {
    }

    default void openMyLive(UserRoleEnum roleEnum) {
    }

    default void chooseFromAlbum(UserRoleEnum roleEnum) {
    }
}
