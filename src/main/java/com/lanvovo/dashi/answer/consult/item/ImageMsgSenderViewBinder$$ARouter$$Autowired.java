/*
 * Injects ImageMsgSenderViewBinder's service fields by looking up the ARouter routes named in its
 * @Autowired annotations. inject must run on a binder before its avatar clicks need the services;
 * the binder's avatar filter drops taps while either field is null.
 */
package com.lanvovo.dashi.answer.consult.item;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.ucenter.UCenterService;

public class ImageMsgSenderViewBinder$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not an ImageMsgSenderViewBinder.
    ImageMsgSenderViewBinder substitute = (ImageMsgSenderViewBinder)target;
    substitute.mMineService = (MineService) ARouter.getInstance().build("/mines/main").navigation();
    substitute.mUCenterService = (UCenterService) ARouter.getInstance().build("/ucenters/main").navigation();
  }
}
