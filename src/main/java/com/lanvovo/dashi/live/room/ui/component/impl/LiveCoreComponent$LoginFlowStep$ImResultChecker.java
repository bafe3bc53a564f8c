package com.lanvovo.dashi.live.room.ui.component.impl;

import io.reactivex.functions.Function;
import com.lanvovo.dashi.live.room.exception.RoomInitFailException;
import com.lanvovo.dashi.livestream.model.IMResultModel;
import com.lanvovo.dashi.livestream.model.LoginFlowModel;

import io.reactivex.Observable;

class LiveCoreComponent$LoginFlowStep$ImResultChecker implements Function<IMResultModel, Observable<LoginFlowModel>> {
   final LiveCoreComponent$LoginFlowStep this$1;
   final LoginFlowModel val$loginModel;

   LiveCoreComponent$LoginFlowStep$ImResultChecker(LiveCoreComponent$LoginFlowStep step, LoginFlowModel loginModel){
      this.this$1 = step;
      this.val$loginModel = loginModel;
   }

   @Override
   public Observable<LoginFlowModel> apply(IMResultModel imResult) throws Exception{
      // Only a result that is neither successful nor a disbanded group fails; a disbanded group
      // goes on like a success. The failure carries the IM result code.
      if(!imResult.isSuccess() && !imResult.isGroupDisband()){
         return Observable.error(new RoomInitFailException(imResult.getCode()));
      } else {
         // Stored on loginModel before it is passed on, so later steps can read the IM result.
         this.val$loginModel.imRsult = imResult;
         return Observable.just(this.val$loginModel);
      }
   }
}
