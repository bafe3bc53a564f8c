/*
 * Generated ARouter injector for LoginHolderFragment. inject sets the fragment's homeService to
 * whatever ARouter builds for /homes/main, and also stores the SerializationService in its own
 * field.
 */
package com.lanvovo.dashi.login;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.lanvovo.dashi.service.home.HomeService;

public class LoginHolderFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a LoginHolderFragment, or the cast throws ClassCastException.
    LoginHolderFragment substitute = (LoginHolderFragment)target;
    substitute.homeService = (HomeService) ARouter.getInstance().build("/homes/main").navigation();
  }
}
