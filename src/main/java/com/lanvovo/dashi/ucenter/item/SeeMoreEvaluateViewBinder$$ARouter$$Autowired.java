/*
 * Fills SeeMoreEvaluateViewBinder's AnswerService field. inject casts the given target to that
 * binder, so any other type throws ClassCastException. It then assigns whatever ARouter navigation
 * to "/answers/main" returns, cast to AnswerService.
 */
package com.lanvovo.dashi.ucenter.item;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.answer.AnswerService;

public class SeeMoreEvaluateViewBinder$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SeeMoreEvaluateViewBinder substitute = (SeeMoreEvaluateViewBinder)target;
    substitute.mAnswerService = (com.lanvovo.dashi.service.answer.AnswerService) ARouter.getInstance().build("/answers/main").navigation();
  }
}
