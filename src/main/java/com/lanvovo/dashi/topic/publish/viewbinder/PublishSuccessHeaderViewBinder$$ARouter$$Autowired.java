/*
 * Fills the four service fields of a PublishSuccessHeaderViewBinder when ARouter inject is called
 * on it. Each field is looked up by its route path and cast to its service interface.
 */
package com.lanvovo.dashi.topic.publish.viewbinder;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.topic.TopicService;

public class PublishSuccessHeaderViewBinder$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a PublishSuccessHeaderViewBinder, or this cast throws. The fields are
    // assigned directly, which requires them to be non-private in the same package.
    PublishSuccessHeaderViewBinder substitute = (PublishSuccessHeaderViewBinder)target;
    substitute.mLoginService = (LoginService) ARouter.getInstance().build("/logins/main").navigation();
    substitute.mTopicService = (TopicService) ARouter.getInstance().build("/topics/main").navigation();
    substitute.mMineService = (MineService) ARouter.getInstance().build("/mines/main").navigation();
    substitute.mAnswerService = (AnswerService) ARouter.getInstance().build("/answers/main").navigation();
  }
}
