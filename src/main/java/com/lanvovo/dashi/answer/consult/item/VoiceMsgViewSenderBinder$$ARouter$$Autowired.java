/*
 * Fills the two service fields of a VoiceMsgViewSenderBinder by looking up objects registered
 * under the route paths "/mines/main" and "/ucenters/main" through ARouter, casting each result to
 * its service type.
 */
package com.lanvovo.dashi.answer.consult.item;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.ucenter.UCenterService;

public class VoiceMsgViewSenderBinder$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a VoiceMsgViewSenderBinder, or this cast throws.
    VoiceMsgViewSenderBinder substitute = (VoiceMsgViewSenderBinder)target;
    substitute.mMineService = (MineService) ARouter.getInstance().build("/mines/main").navigation();
    substitute.mUCenterService = (UCenterService) ARouter.getInstance().build("/ucenters/main").navigation();
  }
}
