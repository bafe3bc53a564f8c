/*
 * Fills a LimitSendMsgFragment's two service fields by looking each one up through ARouter at the
 * path named in that field's @Autowired annotation. Those fields are package-private, which lets
 * this class, in the same package, assign them directly.
 */
package com.lanvovo.dashi.answer.consult.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.ucenter.UCenterService;

public class LimitSendMsgFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any target that is not a LimitSendMsgFragment throws ClassCastException here, before any
    // field is set.
    LimitSendMsgFragment substitute = (LimitSendMsgFragment)target;
    substitute.mUCenterService = (UCenterService) ARouter.getInstance().build("/ucenters/main").navigation();
    substitute.mMineService = (MineService) ARouter.getInstance().build("/mines/main").navigation();
  }
}
