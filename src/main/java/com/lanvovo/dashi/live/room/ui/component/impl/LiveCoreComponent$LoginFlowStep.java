package com.lanvovo.dashi.live.room.ui.component.impl;

import functions.MapFunction;

import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.LoginFlowModel;

import io.reactivex.Wwww_2;

/**
 * Keeps roomInfo so the later join step uses the same room and IM group that was checked.
 */
class LiveCoreComponent$LoginFlowStep implements MapFunction<LoginFlowModel, Wwww_2<LoginFlowModel>> {
   final LiveCoreComponent this$0;
   final IMRoomInfoModel val$roomInfo;

   LiveCoreComponent$LoginFlowStep(LiveCoreComponent component, IMRoomInfoModel roomInfo){
      this.this$0 = component;
      this.val$roomInfo = roomInfo;
   }

   @Override
   public Wwww_2<LoginFlowModel> apply(LoginFlowModel loginModel) throws Exception{
      // The group check uses this user and the room's IM group id; ImResultChecker then
      // JoinGroupStep follow, in that order.
      return this.this$0.getRoomHost().getCallbackHolder().checkImGroup(loginModel.userInfo, this.val$roomInfo.getImGroupId()).Xxxxxxxxxx(new LiveCoreComponent$LoginFlowStep$ImResultChecker(this, loginModel)).Xxxxxxxxxx(new LiveCoreComponent$LoginFlowStep$JoinGroupStep(this));
   }
}
