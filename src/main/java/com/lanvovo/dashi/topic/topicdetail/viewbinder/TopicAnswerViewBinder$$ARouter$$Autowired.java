/*
 * Resolves the one route-annotated field of a TopicAnswerViewBinder, the user-center service at
 * /ucenters/main, through the ARouter singleton and assigns it. Until inject runs the field is
 * null and avatar clicks do nothing.
 */
package com.lanvovo.dashi.topic.topicdetail.viewbinder;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.ucenter.UCenterService;

public class TopicAnswerViewBinder$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TopicAnswerViewBinder substitute = (TopicAnswerViewBinder)target;
    substitute.mUCenterService = (UCenterService) ARouter.getInstance().build("/ucenters/main").navigation();
  }
}
