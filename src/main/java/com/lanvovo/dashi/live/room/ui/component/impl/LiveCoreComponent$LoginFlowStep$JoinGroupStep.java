package com.lanvovo.dashi.live.room.ui.component.impl;

import functions.MapFunction;

import com.lanvovo.dashi.livestream.model.LoginFlowModel;

import io.reactivex.Wwww_2;

class LiveCoreComponent$LoginFlowStep$JoinGroupStep implements MapFunction<LoginFlowModel, Wwww_2<LoginFlowModel>> {
   final LiveCoreComponent$LoginFlowStep this$1;

   LiveCoreComponent$LoginFlowStep$JoinGroupStep(LiveCoreComponent$LoginFlowStep step){
      this.this$1 = step;
   }

   @Override
   public Wwww_2<LoginFlowModel> apply(LoginFlowModel loginModel) throws Exception{
      // Room id and group id come from the enclosing step's roomInfo, so the join targets the room
      // whose group was checked.
      return this.this$1.this$0.ensureImLogin(loginModel, this.this$1.val$roomInfo.getId(), this.this$1.val$roomInfo.getImGroupId());
   }
}
