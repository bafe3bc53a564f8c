/*
 * Gives UserTopicViewBinder its TopicService: inject casts the target to that binder, where any
 * other type throws ClassCastException, then resolves "/topics/main" through ARouter.
 */
package com.lanvovo.dashi.ucenter.item;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.topic.TopicService;

public class UserTopicViewBinder$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserTopicViewBinder substitute = (UserTopicViewBinder)target;
    // If navigation yields null the field stays null, and openTopic then skips both the callback
    // and the detail screen.
    substitute.mTopicService = (com.lanvovo.dashi.service.topic.TopicService) ARouter.getInstance().build("/topics/main").navigation();
  }
}
