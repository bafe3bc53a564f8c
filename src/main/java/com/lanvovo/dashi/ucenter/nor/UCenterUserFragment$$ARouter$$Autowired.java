/*
 * Fills the fragment's autowired field: inject takes the fragment, looks up the serialization
 * service, and resolves the login service from its route path.
 */
package com.lanvovo.dashi.ucenter.nor;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.login.LoginService;

public class UCenterUserFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UCenterUserFragment substitute = (UCenterUserFragment)target;
    // The path matches the field's annotation, and addEditMenu copes with a null result here.
    substitute.mLoginService = (LoginService) ARouter.getInstance().build("/logins/main").navigation();

  }
}
