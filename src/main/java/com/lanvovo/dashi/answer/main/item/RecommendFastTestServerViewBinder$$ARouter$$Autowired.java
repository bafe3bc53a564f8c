/*
 * Fills the three service fields of a RecommendFastTestServerViewBinder by looking each one up in
 * ARouter under the same route path that its @Autowired annotation names.
 */
package com.lanvovo.dashi.answer.main.item;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.ucenter.UCenterService;

public class RecommendFastTestServerViewBinder$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a RecommendFastTestServerViewBinder; any other object makes this cast
    // throw ClassCastException before any service field is set.
    RecommendFastTestServerViewBinder substitute = (RecommendFastTestServerViewBinder)target;
    substitute.mAnswerService = (AnswerService) ARouter.getInstance().build("/answers/main").navigation();
    substitute.mUCenterService = (UCenterService) ARouter.getInstance().build("/ucenters/main").navigation();
    substitute.mMineService = (MineService) ARouter.getInstance().build("/mines/main").navigation();
  }
}
