package com.lanvovo.dashi.message.interact.viewbinder;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.topic.TopicService;

public class InteractMainFollowTopicReplyDynamicViewBinder$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InteractMainFollowTopicReplyDynamicViewBinder substitute = (InteractMainFollowTopicReplyDynamicViewBinder)target;
    substitute.mTopicService = (TopicService) ARouter.getInstance().build("/topics/main").navigation();
  }
}
