/*
 * Fills a ProvideServerFragment's mAnswerService field by building the "/answers/main" ARouter
 * route and casting what that navigation returns to AnswerService. The object given to inject must
 * be that fragment, or the cast fails.
 */
package com.lanvovo.dashi.ucenter.tea;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.answer.AnswerService;

public class ProvideServerFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProvideServerFragment substitute = (ProvideServerFragment)target;
    substitute.mAnswerService = (AnswerService) ARouter.getInstance().build("/answers/main").navigation();
  }
}
