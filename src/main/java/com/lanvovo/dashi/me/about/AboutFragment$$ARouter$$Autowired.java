/*
 * Injects AboutFragment's two service fields by resolving their router paths through the ARouter
 * singleton and writing the results onto the target. The target is cast to AboutFragment, so a
 * target of any other type fails with ClassCastException.
 */
package com.lanvovo.dashi.me.about;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.topic.TopicService;

public class AboutFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AboutFragment substitute = (AboutFragment)target;
    // Each path matches the name on the field's @Autowired annotation. navigation() returns
    // whatever is registered at that path, which is why AboutFragment null-checks both fields
    // before every use.
    substitute.homeService = (HomeService) ARouter.getInstance().build("/homes/main").navigation();
    substitute.topicService = (TopicService) ARouter.getInstance().build("/topics/main").navigation();
  }
}
