/*
 * Fills TeacherViewBinder's mUCenterService by resolving the router path "/ucenters/main" through
 * ARouter and casting the result. The target passed to inject must be a TeacherViewBinder, or the
 * cast throws.
 */
package com.lanvovo.dashi.topic.follow.teacherlist;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.ucenter.UCenterService;

public class TeacherViewBinder$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TeacherViewBinder substitute = (TeacherViewBinder)target;
    // A null result leaves the field null, and the binder's avatar click handler checks for that.
    substitute.mUCenterService = (UCenterService) ARouter.getInstance().build("/ucenters/main").navigation();
  }
}
