package com.lanvovo.dashi.topic.collect;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.topic.TopicService;

/**
 * Fills CollectFragment's topicService when an inject call is made on a fragment instance. It
 * looks up whatever is registered at "/topics/main".
 */
public class CollectFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CollectFragment substitute = (CollectFragment)target;
    // This writes the field directly, so topicService must stay visible to this class and not be
    // private.
    substitute.topicService = (TopicService) ARouter.getInstance().build("/topics/main").navigation();
  }
}
