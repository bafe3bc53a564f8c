/*
 * Fills HomeRecommFragment's homeService from the ARouter route "/homes/main" when inject is
 * called.
 */
package com.lanvovo.dashi.home_app.recomm;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.lanvovo.dashi.service.home.HomeService;

public class HomeRecommFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a HomeRecommFragment; any other object fails this cast.
    HomeRecommFragment substitute = (HomeRecommFragment)target;
    substitute.homeService = (HomeService) ARouter.getInstance().build("/homes/main").navigation();
  }
}
