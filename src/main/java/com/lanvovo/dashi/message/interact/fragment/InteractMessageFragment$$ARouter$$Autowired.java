/*
 * ARouter injector for InteractMessageFragment. inject casts the target and fills its
 * package-private mLoginService with the service found at route "/logins/main".
 */
package com.lanvovo.dashi.message.interact.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.login.LoginService;

public class InteractMessageFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InteractMessageFragment substitute = (InteractMessageFragment)target;
    // The navigation result is cast straight to LoginService, so the route must resolve to an
    // implementation of that interface.
    substitute.mLoginService = (LoginService)ARouter.getInstance().build("/logins/main").navigation();
  }
}
