/*
 * Fills the two @Autowired service fields of a RecommendServerReceiverViewBinder by resolving
 * their ARouter paths, so that the binder's avatar clicks can reach the mine and user-center
 * services.
 */
package com.lanvovo.dashi.answer.consult.item;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.ucenter.UCenterService;

public class RecommendServerReceiverViewBinder$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is any other type.
    RecommendServerReceiverViewBinder substitute = (RecommendServerReceiverViewBinder)target;
    // Both results are cast from the untyped navigation() return value, and the binder skips
    // avatar clicks while either field is null.
    substitute.mMineService = (MineService) ARouter.getInstance().build("/mines/main").navigation();
    substitute.mUCenterService = (UCenterService) ARouter.getInstance().build("/ucenters/main").navigation();
  }
}
