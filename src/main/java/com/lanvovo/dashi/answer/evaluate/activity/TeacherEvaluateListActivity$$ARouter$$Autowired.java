/*
 * When ARouter injects a TeacherEvaluateListActivity, this copies the "extra_teacher_uid" intent
 * extra into its mTeacherUid field.
 */
package com.lanvovo.dashi.answer.evaluate.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TeacherEvaluateListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes the target is a TeacherEvaluateListActivity; any other object throws
    // ClassCastException.
    TeacherEvaluateListActivity substitute = (TeacherEvaluateListActivity)target;
    // getStringExtra returns null when the extra is absent, and that null overwrites the field.
    substitute.mTeacherUid = substitute.getIntent().getStringExtra("extra_teacher_uid");
  }
}
