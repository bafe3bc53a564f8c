/*
 * Fills the three service fields of a FollowTopicAnswerViewBinder by looking each one up through
 * ARouter by its route path and casting the result to the field's type.
 */
package com.lanvovo.dashi.topic.follow.followlist;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.topic.TopicService;
import com.lanvovo.dashi.service.ucenter.UCenterService;

public class FollowTopicAnswerViewBinder$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires target to be a FollowTopicAnswerViewBinder; any other object throws
    // ClassCastException before a field is set.
    FollowTopicAnswerViewBinder substitute = (FollowTopicAnswerViewBinder)target;
    // A null navigation result passes the cast and leaves the field null, which the binder checks
    // before every use.
    substitute.mUCenterService = (UCenterService) ARouter.getInstance().build("/ucenters/main").navigation();
    substitute.mTopicService = (TopicService) ARouter.getInstance().build("/topics/main").navigation();
    substitute.mAnswerService = (AnswerService) ARouter.getInstance().build("/answers/main").navigation();
  }
}
