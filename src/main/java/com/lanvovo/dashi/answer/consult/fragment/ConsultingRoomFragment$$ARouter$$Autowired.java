/*
 * Fills the mine, login and user-center service fields of ConsultingRoomFragment by building
 * ARouter routes when inject receives that fragment. ConsultingRoomFragment.onCreate calls
 * Router.inject before it passes these fields to its status page, so they are set before the page
 * is built.
 */
package com.lanvovo.dashi.answer.consult.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.ucenter.UCenterService;

public class ConsultingRoomFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a ConsultingRoomFragment, or this cast throws ClassCastException.
    ConsultingRoomFragment substitute = (ConsultingRoomFragment)target;
    // Each route path matches the name in the field's @Autowired annotation, and the result is
    // cast to that field's service interface.
    substitute.mMineService = (com.lanvovo.dashi.service.mine.MineService) ARouter.getInstance().build("/mines/main").navigation();
    substitute.mLoginService = (com.lanvovo.dashi.service.login.LoginService) ARouter.getInstance().build("/logins/main").navigation();
    substitute.mCenterService = (com.lanvovo.dashi.service.ucenter.UCenterService) ARouter.getInstance().build("/ucenters/main").navigation();
  }
}
