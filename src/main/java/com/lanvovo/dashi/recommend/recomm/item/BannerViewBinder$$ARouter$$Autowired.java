/*
 * Fills BannerViewBinder's service field through ARouter. inject looks up the serialization
 * service, casts the target to BannerViewBinder and sets mHomeService from the "/homes/main"
 * route; a wrong target type throws ClassCastException.
 */
package com.lanvovo.dashi.recommend.recomm.item;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.home.HomeService;

public class BannerViewBinder$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BannerViewBinder substitute = (BannerViewBinder)target;
    // The path matches the @Autowired name on mHomeService; if the route gives nothing, the field
    // stays null, which onBannerClick checks for.
    substitute.mHomeService = (HomeService) ARouter.getInstance().build("/homes/main").navigation();
  }
}
