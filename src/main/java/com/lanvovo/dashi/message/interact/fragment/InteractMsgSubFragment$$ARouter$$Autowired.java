/*
 * Fills the fragment's topic service field by looking up the provider registered at the
 * "/topics/main" path through ARouter and casting it to TopicService.
 */
package com.lanvovo.dashi.message.interact.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.topic.TopicService;

public class InteractMsgSubFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InteractMsgSubFragment substitute = (InteractMsgSubFragment)target;
    // The target must be an InteractMsgSubFragment, or the cast above throws ClassCastException.
    substitute.mTopicService = (com.lanvovo.dashi.service.topic.TopicService) ARouter.getInstance().build("/topics/main").navigation();
  }
}
