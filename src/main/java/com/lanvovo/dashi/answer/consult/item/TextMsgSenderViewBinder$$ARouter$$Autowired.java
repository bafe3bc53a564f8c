/*
 * Fills a TextMsgSenderViewBinder's service fields through ARouter: inject takes the binder as an
 * untyped target and assigns it the objects ARouter returns for the paths "/mines/main" and
 * "/ucenters/main".
 */
package com.lanvovo.dashi.answer.consult.item;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.ucenter.UCenterService;

public class TextMsgSenderViewBinder$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject gets any object other than a
    // TextMsgSenderViewBinder.
    TextMsgSenderViewBinder substitute = (TextMsgSenderViewBinder)target;
    substitute.mMineService = (com.lanvovo.dashi.service.mine.MineService) ARouter.getInstance().build("/mines/main").navigation();
    substitute.mUCenterService = (com.lanvovo.dashi.service.ucenter.UCenterService) ARouter.getInstance().build("/ucenters/main").navigation();
  }
}
