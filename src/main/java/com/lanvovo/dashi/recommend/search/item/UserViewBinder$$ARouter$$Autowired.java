/*
 * Fills a UserViewBinder's UCenterService field through ARouter, using the service registered at
 * "/ucenters/main". inject also fetches ARouter's SerializationService.
 */
package com.lanvovo.dashi.recommend.search.item;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.ucenter.UCenterService;

public class UserViewBinder$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not a UserViewBinder.
    UserViewBinder substitute = (UserViewBinder)target;
    substitute.mUCenterService = (UCenterService) ARouter.getInstance().build("/ucenters/main").navigation();
  }
}
