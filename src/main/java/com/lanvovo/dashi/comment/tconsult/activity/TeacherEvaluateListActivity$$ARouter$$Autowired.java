/*
 * ARouter injector for TeacherEvaluateListActivity: inject casts the target to that activity,
 * fetches the router's SerializationService, and copies the intent's extra_teacher_uid string into
 * teacherUid.
 */
package com.lanvovo.dashi.comment.tconsult.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class TeacherEvaluateListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TeacherEvaluateListActivity substitute = (TeacherEvaluateListActivity)target;
    // getStringExtra gives null when the extra is absent, so teacherUid can be null.
    substitute.teacherUid = substitute.getIntent().getStringExtra("extra_teacher_uid");
  }
}
