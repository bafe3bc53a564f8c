package com.lanvovo.dashi.live.room.ui.component.impl;

import io.reactivex.functions.Function;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.LoginFlowModel;

import io.reactivex.ObservableSource;

/**
 * Keeps roomInfo so the later join step uses the same room and IM group that was checked.
 */
class LiveCoreComponent$LoginFlowStep implements Function<LoginFlowModel, ObservableSource<LoginFlowModel>> {
   final LiveCoreComponent this$0;
   final IMRoomInfoModel val$roomInfo;

   LiveCoreComponent$LoginFlowStep(LiveCoreComponent component, IMRoomInfoModel roomInfo){
      this.this$0 = component;
      this.val$roomInfo = roomInfo;
   }

   @Override
   public ObservableSource<LoginFlowModel> apply(LoginFlowModel loginModel) throws Exception{
      // The group check uses this user and the room's IM group id; ImResultChecker then
      // JoinGroupStep follow, in that order.
      return this.this$0.getRoomHost().getCallbackHolder().checkImGroup(loginModel.userInfo, this.val$roomInfo.getImGroupId()).flatMap(new LiveCoreComponent$LoginFlowStep$ImResultChecker(this, loginModel)).flatMap(new LiveCoreComponent$LoginFlowStep$JoinGroupStep(this));
   }
}
