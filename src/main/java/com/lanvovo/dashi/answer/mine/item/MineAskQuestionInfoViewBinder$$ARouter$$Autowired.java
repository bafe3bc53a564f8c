/*
 * Fills the @Autowired field of MineAskQuestionInfoViewBinder: inject casts the target to that
 * binder and assigns mUCenterService from ARouter's service lookup by interface.
 */
package com.lanvovo.dashi.answer.mine.item;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.ucenter.UCenterService;

public class MineAskQuestionInfoViewBinder$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any other target type, so inject must only be handed
    // that binder.
    MineAskQuestionInfoViewBinder substitute = (MineAskQuestionInfoViewBinder)target;
    substitute.mUCenterService = ARouter.getInstance().navigation(UCenterService.class);
  }
}
