/*
 * Fills the two service fields of a FinishConsultViewBinder by looking each up through ARouter
 * under its route path, "/mines/main" and "/ucenters/main". A lookup that finds nothing leaves
 * that field null, which the binder's click filter checks for.
 */
package com.lanvovo.dashi.answer.consult.item;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.ucenter.UCenterService;

public class FinishConsultViewBinder$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a FinishConsultViewBinder, or this cast throws ClassCastException before
    // any field is set.
    FinishConsultViewBinder substitute = (FinishConsultViewBinder)target;
    substitute.mMineService = (MineService) ARouter.getInstance().build("/mines/main").navigation();
    substitute.mUCenterService = (UCenterService) ARouter.getInstance().build("/ucenters/main").navigation();
  }
}
