/*
 * Fills UCenterActivity's fields from its launch intent: inject reads the Serializable extra
 * "key_user" as the User, leaving mUser null when it is absent, and also fetches ARouter's
 * SerializationService.
 */
package com.lanvovo.dashi.ucenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.login.User;

public class UCenterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UCenterActivity substitute = (UCenterActivity)target;
    substitute.mUser = (User) substitute.getIntent().getSerializableExtra("key_user");
  }
}
