/*
 * Implements ARouter's ISyringe so that inject looks up the topic and recommend services by the
 * same route paths named in RecommendFragment's @Autowired fields and assigns them directly. The
 * target passed in must be a RecommendFragment, or the cast throws.
 */
package com.lanvovo.dashi.recommend;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.recommend.RecommendService;
import com.lanvovo.dashi.service.topic.TopicService;

public class RecommendFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RecommendFragment substitute = (RecommendFragment)target;
    substitute.mTopicService = (TopicService)ARouter.getInstance().build("/topics/main").navigation();
    substitute.mRecommendService = (RecommendService)ARouter.getInstance().build("/recoms/main").navigation();
  }
}
