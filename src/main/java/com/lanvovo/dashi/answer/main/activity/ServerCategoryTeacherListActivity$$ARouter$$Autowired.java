/*
 * ARouter injector that sets the activity's category server id from the launching intent's extra,
 * keeping the field's current value when that extra is absent.
 */
package com.lanvovo.dashi.answer.main.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ServerCategoryTeacherListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ServerCategoryTeacherListActivity substitute = (ServerCategoryTeacherListActivity)target;
    // The fallback is the field's existing value, 0 unless it was set before inject runs.
    substitute.mCategoryServerId = substitute.getIntent().getIntExtra("extra_category_server_id", substitute.mCategoryServerId);
  }
}
