/*
 * Implements the room component host contract with no behaviour: each holder getter and lookup
 * returns null, both boolean callbacks return false, and the add, remove, reset and visibility
 * methods do nothing. It can stand where a host is required, so code that reads holders from it
 * has to cope with null for every one.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import com.lanvovo.dashi.live.room.ui.component.contract.AnnounceComponent;
import com.lanvovo.dashi.live.room.ui.component.contract.CallbackHolder;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomRequestHolder;
import com.lanvovo.dashi.live.room.ui.component.contract.NewcomerGuideHolder;
import com.lanvovo.dashi.live.room.ui.component.contract.PayFlowHolder;
import com.lanvovo.dashi.live.room.ui.component.contract.PkTargetHolder;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomChatHolder;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomComponentHost;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomEventBus;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomInfoHolder;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomQuestionModelHolder;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomStatusHolder;
import com.lanvovo.dashi.live.room.ui.component.contract.SeatUpRequest;
import com.lanvovo.dashi.live.room.ui.component.contract.ServerRecommendHolder;
import com.lanvovo.dashi.live.room.ui.component.contract.TarotSelectedHolder;
import com.lanvovo.dashi.live.room.ui.component.contract.TeacherChatHolder;
import com.lanvovo.dashi.live.room.ui.component.contract.UpsitWindowHolder;
import com.lanvovo.dashi.live.room.ui.component.contract.UserOperationContract;

import android.content.Intent;

import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;
import com.lanvovo.dashi.reward.drawer.RewardDrawer;

/**
 * 空实现的房间组件宿主：所有获取方法返回 null，回调不做任何处理
 */
public class EmptyRoomComponent implements RoomComponentHost {
    /**
     * Returns null instead of a status holder. Like every holder getter below, it creates nothing
     * and keeps no state, so repeated calls always give null.
     */
    @Override
    public RoomStatusHolder getRoomStatus() {
        return null;
    }

    @Override
    public RoomInfoHolder getRoomInfo() {
        return null;
    }

    @Override
    public RoomChatHolder getRoomChat() {
        return null;
    }

    @Override
    public SeatUpRequest getSeatUp() {
        return null;
    }

    @Override
    public CallbackHolder getCallbackHolder() {
        return null;
    }

    @Override
    public TeacherChatHolder getTeacherChat() {
        return null;
    }

    @Override
    public PayFlowHolder getPayFlow() {
        return null;
    }

    @Override
    public RoomQuestionModelHolder getRoomQuestion() {
        return null;
    }

    @Override
    public RoomRequestHolder getRequestHolder() {
        return null;
    }

    @Override
    public RoomEventBus getRoomEvents() {
        return null;
    }

    @Override
    public PkTargetHolder getPkTarget() {
        return null;
    }

    @Override
    public RewardDrawer getRewardDrawer() {
        return null;
    }

    @Override
    public TarotSelectedHolder getTarotSelected() {
        return null;
    }

    /**
     * Ignores the component and stores nothing, so a later findComponent or findComponentByType
     * for that component still returns null.
     */
    @Override
    public void addComponent(RoomComponent component) {

    }

    /**
     * There is nothing to remove, since addComponent keeps nothing.
     */
    @Override
    public void removeComponent(RoomComponent component) {

    }

    @Override
    public RoomComponent findComponent(String tag) {
        return null;
    }

    /**
     * Returns null for any class, matching findComponent, because no components are ever
     * registered.
     */
    @Override
    public <T extends RoomComponent> T findComponentByType(Class<T> clz) {
        return null;
    }

    /**
     * Returns false, so the back press is not consumed here and stays with the caller.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Returns false for every request and result code; the intent is never read.
     */
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /**
     * Gives a null tag, where PayComponent returns its simple class name.
     */
    @Override
    public String getTag() {
        return null;
    }

    @Override
    public ServerRecommendHolder getServerRecommend() {
        return null;
    }

    /**
     * There is nothing to reset, as the class holds no fields.
     */
    @Override
    public void onReset() {

    }

    @Override
    public NewcomerGuideHolder getNewcomerGuide() {
        return null;
    }

    @Override
    public UpsitWindowHolder getUpsitWindow() {
        return null;
    }

    @Override
    public UserOperationContract getUserOperation() {
        return null;
    }

    @Override
    public AnnounceComponent getAnnounce() {
        return null;
    }

    /**
     * Returns null like the other getters, so animation calls made through this host have nothing
     * to act on.
     */
    @Override
    public AnimComponent getAnimComponent() {
        return null;
    }

    /**
     * The visibility flag is ignored.
     */
    @Override
    public void dispatchVisibilityChanged(boolean isUserVisible) {

    }
}
