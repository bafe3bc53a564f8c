/*
 * Fills the dependency fields of a NoticeMsgViewBinder when the router's injection runs on it,
 * looking each value up through the ARouter singleton.
 */
package com.lanvovo.dashi.message.notice.viewbinder;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.home.HomeService;

public class NoticeMsgViewBinder$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NoticeMsgViewBinder substitute = (NoticeMsgViewBinder)target;
    // The router resolves the path "/homes/main" and the result is cast to HomeService, so a path
    // that yields another type makes this cast throw.
    substitute.mHomeService = (HomeService) ARouter.getInstance().build("/homes/main").navigation();
  }
}
