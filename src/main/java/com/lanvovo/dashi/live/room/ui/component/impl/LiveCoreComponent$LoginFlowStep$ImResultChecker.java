package com.lanvovo.dashi.live.room.ui.component.impl;

import functions.MapFunction;

import com.lanvovo.dashi.live.room.exception.RoomInitFailException;
import com.lanvovo.dashi.livestream.model.IMResultModel;
import com.lanvovo.dashi.livestream.model.LoginFlowModel;

import io.reactivex.Wwwwwwwww_2;

class LiveCoreComponent$LoginFlowStep$ImResultChecker implements MapFunction<IMResultModel, Wwwwwwwww_2<LoginFlowModel>> {
   final LiveCoreComponent$LoginFlowStep this$1;
   final LoginFlowModel val$loginModel;

   LiveCoreComponent$LoginFlowStep$ImResultChecker(LiveCoreComponent$LoginFlowStep step, LoginFlowModel loginModel){
      this.this$1 = step;
      this.val$loginModel = loginModel;
   }

   @Override
   public Wwwwwwwww_2<LoginFlowModel> apply(IMResultModel imResult) throws Exception{
      // Only a result that is neither successful nor a disbanded group fails; a disbanded group
      // goes on like a success. The failure carries the IM result code.
      if(!imResult.isSuccess() && !imResult.isGroupDisband()){
         return Wwwwwwwww_2.Uuuuuu(new RoomInitFailException(imResult.getCode()));
      } else {
         // Stored on loginModel before it is passed on, so later steps can read the IM result.
         this.val$loginModel.imRsult = imResult;
         return Wwwwwwwww_2.l(this.val$loginModel);
      }
   }
}
