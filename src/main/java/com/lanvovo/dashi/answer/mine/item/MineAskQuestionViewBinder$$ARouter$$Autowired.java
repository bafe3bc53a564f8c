/*
 * Injects the two services a MineAskQuestionViewBinder needs: each field is assigned the object
 * ARouter returns for that field's route path, cast to the field's service type.
 */
package com.lanvovo.dashi.answer.mine.item;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.ucenter.UCenterService;

public class MineAskQuestionViewBinder$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a MineAskQuestionViewBinder; any other object makes this cast throw
    // ClassCastException.
    MineAskQuestionViewBinder substitute = (MineAskQuestionViewBinder)target;
    substitute.mMineService = (MineService) ARouter.getInstance().build("/mines/main").navigation();
    substitute.mUCenterService = (UCenterService) ARouter.getInstance().build("/ucenters/main").navigation();
  }
}
