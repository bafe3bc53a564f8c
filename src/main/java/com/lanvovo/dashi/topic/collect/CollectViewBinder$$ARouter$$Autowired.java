/*
 * Fills the two service fields of a CollectViewBinder by looking each one up through ARouter under
 * its route path. It holds no other state, so each inject call repeats the lookups and overwrites
 * both fields.
 */
package com.lanvovo.dashi.topic.collect;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.topic.TopicService;
import com.lanvovo.dashi.service.ucenter.UCenterService;

public class CollectViewBinder$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CollectViewBinder substitute = (CollectViewBinder)target;
    // Each path matches the name in that field's @Autowired annotation, and the result is cast, so
    // the route must provide the field's service type.
    substitute.mUCenterService = (UCenterService)ARouter.getInstance().build("/ucenters/main").navigation();
    substitute.mTopicService = (TopicService)ARouter.getInstance().build("/topics/main").navigation();
  }
}
