/*
 * Fills the binder's two service fields by looking up ARouter paths. inject must run on a binder
 * before it binds rows, because the binder skips the user lookup while either field is null.
 */
package com.lanvovo.dashi.answer.reward.item;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.mine.MineService;

public class RewardMoneyUserInfoViewBinder$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Obtained on every inject call, though the two lookups below do not read it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RewardMoneyUserInfoViewBinder substitute = (RewardMoneyUserInfoViewBinder)target;
    // The paths match the binder's @Autowired names, and each cast assumes its route yields that
    // service type.
    substitute.mMineService = (MineService)ARouter.getInstance().build("/mines/main").navigation();
    substitute.mLoginService = (LoginService)ARouter.getInstance().build("/logins/main").navigation();
  }
}
