/*
 * Injects PayServerSenderViewBinder's service fields by looking up the ARouter routes named in its
 * @Autowired annotations. Of the three, the binder's click handling only reads the answer service,
 * and it drops taps while that field is null.
 */
package com.lanvovo.dashi.answer.consult.item;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.ucenter.UCenterService;

public class PayServerSenderViewBinder$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayServerSenderViewBinder substitute = (PayServerSenderViewBinder)target;
    substitute.mMineService = (MineService) ARouter.getInstance().build("/mines/main").navigation();
    substitute.mUCenterService = (UCenterService) ARouter.getInstance().build("/ucenters/main").navigation();
    // Only this field is read by the binder's click filter; the other two are not used in the
    // shown binding code.
    substitute.mAnswerService = (AnswerService) ARouter.getInstance().build("/answers/main").navigation();
  }
}
