/*
 * Fills a RecommFragment's service fields through ARouter: inject first looks up the serialization
 * service, then casts the target and assigns whatever ARouter navigates to at "/logins/main" and
 * "/mines/main" to its login and mine service fields.
 */
package com.lanvovo.dashi.recommend.recomm;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.mine.MineService;

public class RecommFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RecommFragment substitute = (RecommFragment)target;
    substitute.mLoginService = (LoginService) ARouter.getInstance().build("/logins/main").navigation();
    substitute.mMineService = (MineService) ARouter.getInstance().build("/mines/main").navigation();
  }
}
