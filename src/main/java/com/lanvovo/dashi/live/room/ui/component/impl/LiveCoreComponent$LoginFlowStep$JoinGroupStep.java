package com.lanvovo.dashi.live.room.ui.component.impl;

import io.reactivex.functions.Function;
import com.lanvovo.dashi.livestream.model.LoginFlowModel;

import io.reactivex.ObservableSource;

class LiveCoreComponent$LoginFlowStep$JoinGroupStep implements Function<LoginFlowModel, ObservableSource<LoginFlowModel>> {
   final LiveCoreComponent$LoginFlowStep this$1;

   LiveCoreComponent$LoginFlowStep$JoinGroupStep(LiveCoreComponent$LoginFlowStep step){
      this.this$1 = step;
   }

   @Override
   public ObservableSource<LoginFlowModel> apply(LoginFlowModel loginModel) throws Exception{
      // Room id and group id come from the enclosing step's roomInfo, so the join targets the room
      // whose group was checked.
      return this.this$1.this$0.ensureImLogin(loginModel, this.this$1.val$roomInfo.getId(), this.this$1.val$roomInfo.getImGroupId());
   }
}
