/*
 * Supplies the TopicService that UserTopicAnswerViewBinder needs: inject casts its target to that
 * binder, so any other object throws ClassCastException, then resolves the "/topics/main" route
 * through ARouter.
 */
package com.lanvovo.dashi.ucenter.item;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.topic.TopicService;

public class UserTopicAnswerViewBinder$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserTopicAnswerViewBinder substitute = (UserTopicAnswerViewBinder)target;
    // A null lookup result leaves mTopicService null, and row taps in the binder then do nothing.
    substitute.mTopicService = (com.lanvovo.dashi.service.topic.TopicService) ARouter.getInstance().build("/topics/main").navigation();
  }
}
