/*
 * Fills UserDetailViewBinder's login service through ARouter. inject casts its target to
 * UserDetailViewBinder, so any other object throws ClassCastException. It then sets mLoginService
 * to the object the route /logins/main navigates to.
 */
package com.lanvovo.dashi.ucenter.item;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.login.LoginService;

public class UserDetailViewBinder$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserDetailViewBinder substitute = (UserDetailViewBinder)target;
    substitute.mLoginService = (LoginService) ARouter.getInstance().build("/logins/main").navigation();
  }
}
