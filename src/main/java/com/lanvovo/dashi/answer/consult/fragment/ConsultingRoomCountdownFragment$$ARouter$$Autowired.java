/*
 * Fills the countdown fragment's login-service field by building the "/logins/main" route through
 * ARouter each time inject is called with that fragment.
 */
package com.lanvovo.dashi.answer.consult.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.login.LoginService;

public class ConsultingRoomCountdownFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a ConsultingRoomCountdownFragment, or this cast throws
    // ClassCastException.
    ConsultingRoomCountdownFragment substitute = (ConsultingRoomCountdownFragment)target;
    substitute.mLoginService = (com.lanvovo.dashi.service.login.LoginService) ARouter.getInstance().build("/logins/main").navigation();
  }
}
