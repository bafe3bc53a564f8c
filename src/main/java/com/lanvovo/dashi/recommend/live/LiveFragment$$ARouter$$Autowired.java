/*
 * Injects a routed topic service into a LiveFragment's field by looking it up through ARouter
 * under the "/topics/main" path.
 */
package com.lanvovo.dashi.recommend.live;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.topic.TopicService;

public class LiveFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not a LiveFragment.
    LiveFragment substitute = (LiveFragment)target;
    substitute.mTopicService = (TopicService) ARouter.getInstance().build("/topics/main").navigation();
  }
}
