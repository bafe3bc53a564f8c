/*
 * Fills a ResultTopicViewBinder's mTopicService with the object ARouter returns for the
 * /topics/main route, matching the field's @Autowired name; it first fetches ARouter's
 * SerializationService into a field.
 */
package com.lanvovo.dashi.recommend.search.item;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.topic.TopicService;

public class ResultTopicViewBinder$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ResultTopicViewBinder substitute = (ResultTopicViewBinder)target;
    substitute.mTopicService = (TopicService) ARouter.getInstance().build("/topics/main").navigation();
  }
}
