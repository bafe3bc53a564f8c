/*
 * Fills the homeService field of a BindPhoneActivity by resolving the "/homes/main" route through
 * ARouter each time inject is called with that activity.
 */
package com.lanvovo.dashi.login.prelogin;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.lanvovo.dashi.service.home.HomeService;

public class BindPhoneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindPhoneActivity substitute = (BindPhoneActivity)target;
    // The target must be a BindPhoneActivity, and the route's result must be a HomeService, or the
    // cast throws; a null result is stored as null.
    substitute.homeService = (HomeService) ARouter.getInstance().build("/homes/main").navigation();
  }
}
