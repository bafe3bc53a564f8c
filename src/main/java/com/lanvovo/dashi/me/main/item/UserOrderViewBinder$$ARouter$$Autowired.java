/*
 * Fills the routed fields of a UserOrderViewBinder when inject is called: it looks up the
 * serialization service, then casts the target and sets its mAnswerService to whatever ARouter
 * returns for route "/answers/main".
 */
package com.lanvovo.dashi.me.main.item;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.answer.AnswerService;

public class UserOrderViewBinder$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserOrderViewBinder substitute = (UserOrderViewBinder)target;
    substitute.mAnswerService = (AnswerService) ARouter.getInstance().build("/answers/main").navigation();
  }
}
