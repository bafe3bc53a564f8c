/*
 * Fills MineFragment's @Autowired service fields through ARouter. inject casts its target to
 * MineFragment, so any other object throws ClassCastException. It then looks up each service by
 * the same path named in that field's annotation.
 */
package com.lanvovo.dashi.me;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.login.LoginService;

public class MineFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MineFragment substitute = (MineFragment)target;
    substitute.mService = (LoginService) ARouter.getInstance().build("/logins/main").navigation();
    substitute.mHomeService = (HomeService) ARouter.getInstance().build("/homes/main").navigation();
  }
}
