/*
 * Fills the route-named service fields of an AnswerViewBinder. inject casts the target and looks
 * up each of the five services through ARouter by its route path, then stores each result in the
 * matching field. The target must be an AnswerViewBinder, or the cast throws.
 */
package com.lanvovo.dashi.topic.answer.viewbinder;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.topic.TopicService;
import com.lanvovo.dashi.service.ucenter.UCenterService;

public class AnswerViewBinder$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AnswerViewBinder substitute = (AnswerViewBinder)target;
    // Each path equals the name in the matching @Autowired field of AnswerViewBinder, so changing
    // a path on one side needs the same change on the other.
    substitute.mTopicService = (TopicService) ARouter.getInstance().build("/topics/main").navigation();
    substitute.mUCenterService = (UCenterService) ARouter.getInstance().build("/ucenters/main").navigation();
    substitute.mAnswerService = (AnswerService) ARouter.getInstance().build("/answers/main").navigation();
    substitute.mMineService = (MineService) ARouter.getInstance().build("/mines/main").navigation();
    substitute.mHomeService = (HomeService) ARouter.getInstance().build("/homes/main").navigation();
  }
}
